package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.opera.android.BrowserActivity;
import com.opera.android.settings.BaseSettingsNewFragment;

/**
 * The appearance settings page (made by ComponentFactory; the settings root's appearance row opens
 * it); its model is the activity's NightModeSettingsController, which also serves as the search
 * listener and gives the page its state. A picked theme or accent colour is stored as the app's;
 * the switch stores the darkening of websites in the dark theme (SwitchCheckListener kind 3).
 */
public final class ThemeSettingsFragment extends AppearanceFragment {

    public ThemeSettingsFragment() {
        super(com.browser.operb.R.string.settings_appearance, null);
    }

    @Override
    public final BaseSettingsNewFragment.SearchListener getSearchListener() {
        return getViewModel();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NightModeSettingsController model = getViewModel();
        themeAdapter.listener = theme -> model.settingsManager.setIntSetting(theme.ordinal(), "app_theme");
        accentColorAdapter.listener = color -> model.settingsManager.setIntSetting(color.ordinal(), "app_theme_accent");
        getBinding().mainSwitch.view.listener = new SwitchCheckListener(3, this);
        model.appearance.observe(getViewLifecycleOwner(), new DispatchingCallback(this, 3));
    }

    /** The page's model from the activity's view model factory (the same one while the page lives). */
    public final NightModeSettingsController getViewModel() {
        return new ViewModelProvider(this, ((BrowserActivity) requireActivity()).getViewModelFactory()).get(NightModeSettingsController.class);
    }
}
