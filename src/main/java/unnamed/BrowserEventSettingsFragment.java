package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.opera.android.BrowserActivity;
import com.opera.android.settings.BaseSettingsNewFragment;

/**
 * The browser event settings page (made by ComponentFactory); its model is the activity's
 * BrowserEventSettingsViewModel, which also serves as the search listener.
 */
public final class BrowserEventSettingsFragment extends BaseSettingsNewFragment {

    public BrowserEventSettingsFragment() {
        super(0, null);
    }

    @Override
    public final BaseSettingsNewFragment.SearchListener getSearchListener() {
        return getViewModel();
    }

    /** The page's model from the activity's view model factory (the same one while the page lives). */
    public final BrowserEventSettingsViewModel getViewModel() {
        return new ViewModelProvider(this, ((BrowserActivity) requireActivity()).getViewModelFactory()).get(BrowserEventSettingsViewModel.class);
    }
}
