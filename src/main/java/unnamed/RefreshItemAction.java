package unnamed;

import com.opera.api.Callback;

/**
 * Refreshes a bound RefreshableItem holder now (FeedStartPage.onRefreshRequested walks the feed's
 * bound holders with it; kind 1 is the one it is made with).
 */
public final class RefreshItemAction implements Callback<RefreshableItem> {
    public final int kind;

    public RefreshItemAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult2(RefreshableItem item) {
        item.refresh();
    }
}
