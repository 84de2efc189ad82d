package unnamed;

import com.opera.api.Callback;

import java.util.List;

/**
 * The loaded offline pages' receiver (OfflinePageManager.load); the kind picks what it does with
 * them. Kind 6: the reading list's adapter shows them, then the next callback, if any, hears the
 * same list.
 */
public final class PageListCallback implements Callback<List<BrowsableItem>> {
    public final Object target;
    public final int kind;
    public final Callback<List<BrowsableItem>> next;

    public PageListCallback(Object target, int kind, Callback<List<BrowsableItem>> next) {
        this.target = target;
        this.kind = kind;
        this.next = next;
    }

    @Override
    public final void onResult2(List<BrowsableItem> pages) {
        switch (kind) {
            case 6:
                ((OfflinePageListAdapter) target).setPages(pages);
                if (next != null) {
                    next.onResult2(pages);
                }
                return;
            default:
                throw new IllegalStateException("Unknown page list kind " + kind);
        }
    }
}
