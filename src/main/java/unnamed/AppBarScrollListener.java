package unnamed;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.custom_views.FadingNestedScrollView;

/**
 * A fading scroll view's scroll listener (BaseBrowserFragment): the app bar, made liftable by
 * updateCollapsingLayout while the page has side padding, lifts once the content is scrolled away
 * from its top and drops back at the top.
 */
public final class AppBarScrollListener implements FadingNestedScrollView.OnScrollListener {
    public final BaseBrowserFragment fragment;
    public final int expandedHeight;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;

    public AppBarScrollListener(BaseBrowserFragment fragment, int expandedHeight, AppBarLayout appBar,
            CollapsingToolbarLayout collapsingToolbar) {
        this.fragment = fragment;
        this.expandedHeight = expandedHeight;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
    }

    @Override
    public final void onScrolled(int t) {
        appBar.setLifted(t > 0);
    }
}
