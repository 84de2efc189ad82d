/*
 * A global-layout listener that asks its AnchoringViewGroup for a new layout pass each time the
 * view tree reports a global layout.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.opera.android.custom_views.AnchoringViewGroup;

public final class LayoutRequester implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AnchoringViewGroup anchoringView;

    public LayoutRequester(AnchoringViewGroup anchoringViewGroup) {
        this.anchoringView = anchoringViewGroup;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        this.anchoringView.requestLayout();
    }
}
