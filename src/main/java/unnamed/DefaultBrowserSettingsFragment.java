package unnamed;

import androidx.fragment.app.Fragment;

/** The settings page that lets the user make the app the default browser. */
public final class DefaultBrowserSettingsFragment extends Fragment {
    public DefaultBrowserSettingsFragment() {
    }
}
