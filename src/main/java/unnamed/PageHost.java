package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A parent fragment that shows its child pages itself. A child page opens a follow-up page through
 * its parent (Fragment.getParentFragment()) when that parent is a PageHost, and shows nothing
 * otherwise.
 */
public interface PageHost {
    /**
     * Shows page in place of the current child page.
     *
     * @param fragmentManager the child page's fragment manager (getParentFragmentManager())
     * @param page the page to show
     * @param addToBackStack whether Back returns to the current page
     */
    void showPage(FragmentManager fragmentManager, Fragment page, boolean addToBackStack);

    /** Closes the host together with its pages. */
    void dismiss(FragmentManager fragmentManager);
}
