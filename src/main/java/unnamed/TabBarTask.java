package unnamed;

import android.graphics.Rect;
import android.view.View;

import com.opera.android.bar.tablet.TabletTabBar;

/**
 * A task on the tablet tab strip, picked by kind. Kind 5 (TabManager.activeTabChangedCallback,
 * run after the listeners once another tab became active): the strip scrolls the active tab's
 * view into sight.
 */
public final class TabBarTask implements Runnable {
    public final Object target;
    public final int kind;

    public TabBarTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                TabletTabBar bar = (TabletTabBar) target;
                TabletTabBar.Container strip = bar.tabStrip;
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View view = strip.getChildAt(i);
                    if (view.getTag() == bar.activeTab) {
                        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), false);
                        return;
                    }
                }
                return;
            }
            default:
                throw new IllegalStateException("TabBarTask kind " + kind);
        }
    }
}
