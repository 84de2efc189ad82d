package unnamed;

import androidx.fragment.app.Fragment;

import com.opera.android.FragmentRequest;
import com.opera.android.settings.BaseSettingsNewFragment;

/**
 * A settings listener or a settings page's search action, by kind. Kind 1 (TrackerBlockingFragment):
 * the search action opens the settings search over the page. Kind 6 (SettingsStateViewModel): a
 * setting change publishes the state again.
 */
public final class SettingsCallback implements SettingsListener, BaseSettingsNewFragment.SearchListener {
    public final Object target;
    public final int kind;

    public SettingsCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSettingChanged(String key) {
        if (kind == 6) {
            ((SettingsStateViewModel) target).refreshState();
        }
    }

    @Override
    public void onSearch() {
        if (kind == 1) {
            FragmentRequest.forClass(SettingsSearchFragment.class)
                    .showOn(((Fragment) target).requireContext());
        }
    }
}
