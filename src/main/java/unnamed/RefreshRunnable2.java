/*
 * A Runnable that, when run, calls setRefreshing(false) on its owner's refresh layout.
 */
package unnamed;

public final class RefreshRunnable2 implements Runnable
{
    public final SwipeRefreshOverscrollHandler owner;
    
    public RefreshRunnable2(final SwipeRefreshOverscrollHandler owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        this.owner.refreshLayout.setRefreshing(false);
    }
}
