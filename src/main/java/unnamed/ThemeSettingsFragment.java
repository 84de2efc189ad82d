package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.opera.android.BrowserActivity;
import com.opera.android.settings.BaseSettingsNewFragment;

/**
 * The appearance settings page (made by ComponentFactory); its model is the activity's
 * NightModeSettingsController, which also serves as the search listener.
 */
public final class ThemeSettingsFragment extends BaseSettingsNewFragment {

    public ThemeSettingsFragment() {
        super(com.browser.operb.R.string.settings_appearance, null);
    }

    @Override
    public final BaseSettingsNewFragment.SearchListener getSearchListener() {
        return getViewModel();
    }

    /** The page's model from the activity's view model factory (the same one while the page lives). */
    public final NightModeSettingsController getViewModel() {
        return new ViewModelProvider(this, ((BrowserActivity) requireActivity()).getViewModelFactory()).get(NightModeSettingsController.class);
    }
}
