package unnamed;

import android.view.View;

/**
 * A feed item holder told when its item comes on screen and when it leaves it, through the feed's
 * visibility tracking (FeedRecyclerView tracks holders that are visibility callbacks), besides
 * onDestroy.
 */
public abstract class LifecycleViewHolder extends ItemViewHolder2 implements ViewVisibilityTracker.VisibilityCallback {
    public LifecycleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onVisibilityPercentChanged(View view, int percent, int oldPercent) {
        if (oldPercent == 0 && percent > 0) {
            onShow();
        } else if (oldPercent > 0 && percent == 0) {
            onHide();
        }
    }

    public void onShow() {
    }

    public void onHide() {
    }
}
