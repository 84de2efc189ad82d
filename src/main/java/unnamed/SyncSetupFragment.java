package unnamed;

import androidx.fragment.app.Fragment;

/** The sync setup screen NavigationHelper opens while sync is off. */
public class SyncSetupFragment extends Fragment {
}
