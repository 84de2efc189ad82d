package unnamed;

import androidx.fragment.app.Fragment;

import com.opera.android.FragmentRequest;
import com.opera.android.settings.BaseSettingsNewFragment;

/** A settings page's search action: opens the settings search over the page's activity. */
public final class SettingsNavigationHandler implements BaseSettingsNewFragment.SearchListener {
    public final Fragment fragment;

    public SettingsNavigationHandler(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSearch() {
        FragmentRequest.forClass(SettingsSearchFragment.class).showOn(fragment.requireContext());
    }
}
