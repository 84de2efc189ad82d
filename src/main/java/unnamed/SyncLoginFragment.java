package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The sync login screen SyncHintCard opens for a logged-out user; resultCallback runs once the
 * login is done.
 */
public class SyncLoginFragment extends Fragment {
    public Runnable resultCallback;
}
