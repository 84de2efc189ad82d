package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.Header;
import com.opera.android.settings.StatusButton;

/** The views of the passwords settings page. */
public final class FragmentPasswordsSettingsBinding {
    public final LinearLayout rootView;
    public final OperaSwitch settingAutomaticSignIn;
    public final StatusButton settingPasswordsExcluded;
    public final Header settingPasswordsHeader;
    public final RecyclerView settingPasswordsRecyclerView;
    public final StatusButton settingSaveAutofillPasswords;

    public FragmentPasswordsSettingsBinding(LinearLayout rootView, OperaSwitch settingAutomaticSignIn,
                                            StatusButton settingPasswordsExcluded, Header settingPasswordsHeader,
                                            RecyclerView settingPasswordsRecyclerView, StatusButton settingSaveAutofillPasswords) {
        this.rootView = rootView;
        this.settingAutomaticSignIn = settingAutomaticSignIn;
        this.settingPasswordsExcluded = settingPasswordsExcluded;
        this.settingPasswordsHeader = settingPasswordsHeader;
        this.settingPasswordsRecyclerView = settingPasswordsRecyclerView;
        this.settingSaveAutofillPasswords = settingSaveAutofillPasswords;
    }
}
