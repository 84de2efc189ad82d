/*
 * Dismisses the dialog fragment tagged "dialog" in the host's parent fragment manager each time
 * the pager selects a page, so an open dialog is closed when the page changes.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.opera.android.sync.SyncedItemsFragment;
import androidx.fragment.app.DialogFragment;

public final class DialogPageListener extends ViewPager.SimpleOnPageChangeListener {

    public DialogPageListener(SyncedItemsFragment host) {
        super();
        this.host = host;
    }

    @Override
    public final void onPageSelected(int position) {
        // The lookup runs on every selection; when no dialog is showing it returns null and
        // nothing is dismissed.
        DialogFragment dialog = (DialogFragment) this.host.getParentFragmentManager().findFragmentByTag("dialog");
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final SyncedItemsFragment host;

}
