package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.opera.android.sync.SyncedItemsFragment;

public final class DialogPageListener extends ViewPager.SimpleOnPageChangeListener {

    public DialogPageListener(SyncedItemsFragment host) {
        super();
        this.host = host;
    }

    @Override
    public final void onPageSelected(int position) {
        // Only acts when the "dialog" lookup returns a DialogFragment2. A null result means
        // nothing is closed.
        DialogFragment2 dialog = (DialogFragment2) this.host.fragmentManager.J("dialog");
        if (dialog != null) {
            dialog.close();
        }
    }

    public final SyncedItemsFragment host;

}
