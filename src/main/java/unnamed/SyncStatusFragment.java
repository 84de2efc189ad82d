package unnamed;

import androidx.fragment.app.Fragment;

/** The sync status screen NavigationHelper opens while sync is active. */
public class SyncStatusFragment extends Fragment {
}
