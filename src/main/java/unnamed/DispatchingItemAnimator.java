/*
 * Removed items skip animation: each one is reported finished at once, and false means nothing is
 * pending.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class DispatchingItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {

    @Override
    public final boolean animateRemove(RecyclerView.ViewHolder itemHolder) {
        this.dispatchAnimationFinished(itemHolder);
        return false;
    }
}
