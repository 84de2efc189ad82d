package unnamed;

import androidx.fragment.app.Fragment;

/** The ad blocking settings page, opened from the security settings (SettingsActions.openAdSettings). */
public final class AdSettingsFragment extends Fragment {
}
