package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A sheet shown as a fragment that hosts view requests while it is open (TransactionQueue keeps
 * the open ones, UiRequestCoordinator hands requests to the topmost).
 */
public abstract class SheetFragment extends Fragment implements Prioritized {
    /** Whether the sheet can take a request now: it is on screen and resumed. */
    public boolean isReady() {
        return isResumed();
    }

    /** Closes the sheet: removes it from the fragment manager that shows it. */
    public void close() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
