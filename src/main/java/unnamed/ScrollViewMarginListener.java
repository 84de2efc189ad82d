package unnamed;

import com.opera.android.custom_views.FadingScrollView;
import com.opera.android.custom_views.SideMarginContainer;

/**
 * Follows a settings page's side margins: while the container shows them, the scroll view fades
 * its side edges (as EmptyListView's scroll view does through DispatchAdapter2).
 */
public final class ScrollViewMarginListener implements SideMarginContainer.Listener {
    public final FadingScrollView scrollView;
    public final int kind;

    public ScrollViewMarginListener(FadingScrollView scrollView, int kind) {
        this.scrollView = scrollView;
        this.kind = kind;
    }

    @Override
    public final void onSideMarginChanged(boolean hasMargin) {
        scrollView.edgeFader.setHorizontalEnabled(hasMargin);
    }
}
