/*
 * Concrete subclass that only passes the given switcher to the nested observer it extends.
 */
package unnamed;

import com.opera.android.custom_views.RecyclerViewEmptyViewSwitcher;

public final class EmptyViewObserver extends RecyclerViewEmptyViewSwitcher.EmptyViewObserver {

    public EmptyViewObserver(RecyclerViewEmptyViewSwitcher switcher) {
        super(switcher);
    }
}
