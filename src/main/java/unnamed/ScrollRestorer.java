package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Brings a settings page to the settings its arguments name (FragmentViewHighlightHelper's
 * highlight arguments): once the page is laid out it scrolls the first one to the top and
 * flashes them, all at once (mode 0) or one after the other (mode 1). The arguments are used
 * once, so a recreated view is not scrolled again.
 */
public final class ScrollRestorer {
    private static final long FLASH_MS = 1000L;

    public final ScrollHighlighter scroller;
    public final Fragment fragment;

    public ScrollRestorer(ScrollHighlighter scroller, Fragment fragment) {
        this.scroller = scroller;
        this.fragment = fragment;
    }

    public void start() {
        Bundle args = fragment.getArguments();
        int[] targetIds = args != null ? args.getIntArray(FragmentViewHighlightHelper.ARG_TARGETS) : null;
        View root = fragment.getView();
        if (targetIds == null || targetIds.length == 0 || root == null) {
            return;
        }
        int mode = args.getInt(FragmentViewHighlightHelper.ARG_MODE, 0);
        args.remove(FragmentViewHighlightHelper.ARG_TARGETS);
        root.post(() -> highlight(root, targetIds, mode));
    }

    private void highlight(View root, int[] targetIds, int mode) {
        View first = root.findViewById(targetIds[0]);
        if (first != null && scroller != null) {
            View scrollView = scroller.scroller.getView();
            if (scrollView instanceof ViewGroup) {
                Rect bounds = new Rect();
                first.getDrawingRect(bounds);
                ((ViewGroup) scrollView).offsetDescendantRectToMyCoords(first, bounds);
                scroller.scroller.scrollBy(bounds.top - scrollView.getScrollY());
            }
        }
        for (int i = 0; i < targetIds.length; i++) {
            View target = root.findViewById(targetIds[i]);
            long delay = mode == 1 ? i * FLASH_MS : 0L;
            if (target != null) {
                target.postDelayed(() -> ScrollHighlighter.flash(target), delay);
            }
        }
    }
}
