package unnamed;

import com.opera.android.ui.AlertDialogRequest;

import java.util.ArrayList;

/**
 * The "open anyway" button of the reading list's no-access dialog: opens the page with the same
 * tab and private flags, without checking access again.
 */
public final class ReadingListAction implements AlertDialogRequest.ButtonListener {
    public final ReadingListFragment fragment;
    public final BrowsableItem page;
    public final boolean inNewTab;
    public final boolean incognito;

    public ReadingListAction(ReadingListFragment fragment, BrowsableItem page, boolean inNewTab, boolean incognito) {
        this.fragment = fragment;
        this.page = page;
        this.inNewTab = inNewTab;
        this.incognito = incognito;
    }

    @Override
    public final void onClicked() {
        ArrayList<BrowsableItem> pages = new ArrayList<>();
        pages.add(this.page);
        this.fragment.openPages(pages, this.inNewTab, this.incognito, false);
    }
}
