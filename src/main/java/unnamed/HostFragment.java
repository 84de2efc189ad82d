package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** A screen the browser shows over its page, full screen or as a dialog, that back can close. */
public abstract class HostFragment extends DialogFragment {
    /** Whether back may close the screen. */
    public boolean isDismissible() {
        return true;
    }

    /** Closes the screen: its dialog when shown as one, else the fragment itself. */
    public void dismissSelf() {
        if (isAdded()) {
            if (getShowsDialog()) dismiss(); else close();
        }
    }

    /** Closes the screen through the fragment manager that shows it. */
    public void close() {
        attachToFragmentManager(getParentFragmentManager());
    }

    /** How the screen leaves its fragment manager: by default its back stack entry is popped. */
    public void attachToFragmentManager(FragmentManager fragmentManager) {
        fragmentManager.popBackStack();
    }
}
