package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.StatusButton;

/** The views of the language settings (settings_language_fragment) the fragment keeps. */
public final class LanguageBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton addLanguageButton;
    public final StatusButton appLanguage;
    public final OperaSwitch backupTranslationSwitch;
    public final OperaSwitch featureEnabledSwitch;
    public final RecyclerView languagePreferencesRecycler;
    public final StatusButton excludedSites;
    public final StatusButton translateToLanguage;

    public LanguageBinding(LinearLayout root, MaterialButton addLanguageButton, StatusButton appLanguage,
            OperaSwitch backupTranslationSwitch, OperaSwitch featureEnabledSwitch, RecyclerView languagePreferencesRecycler,
            StatusButton excludedSites, StatusButton translateToLanguage) {
        this.root = root;
        this.addLanguageButton = addLanguageButton;
        this.appLanguage = appLanguage;
        this.backupTranslationSwitch = backupTranslationSwitch;
        this.featureEnabledSwitch = featureEnabledSwitch;
        this.languagePreferencesRecycler = languagePreferencesRecycler;
        this.excludedSites = excludedSites;
        this.translateToLanguage = translateToLanguage;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
