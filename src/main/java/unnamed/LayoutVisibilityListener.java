/*
 * Layout listener that shows or hides a view after each layout according to its new height.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

public final class LayoutVisibilityListener implements View.OnLayoutChangeListener {
    public final LayoutOwner owner;

    public LayoutVisibilityListener(LayoutOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int defaultHeight = LayoutOwner.defaultHeight;
        Resources res = owner.getResources();
        // The threshold is 40dp converted with the owner's resources; a height equal to the
        // converted value stays visible, and GONE takes the view out of layout rather than only
        // hiding it.
        if (bottom - top < DisplayUtils.dpToPixels(40.0F, res)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
