package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.opera.android.browser.RecentlyClosedTabsSheet;

/** Recomputes the recently closed tabs sheet's peek height whenever its content is laid out again. */
public final class LayoutChangeCallback implements View.OnLayoutChangeListener {
    public final RecentlyClosedTabsSheet.RecentTabsSheetHost host;
    public final BottomSheetBehavior behavior;

    public LayoutChangeCallback(RecentlyClosedTabsSheet.RecentTabsSheetHost host, BottomSheetBehavior behavior) {
        this.host = host;
        this.behavior = behavior;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        host.applyPeekHeight(behavior);
    }
}
