package unnamed;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.opera.android.BaseBrowserFragment;

/**
 * A fading recycler view's measure listener (the recycler twin of AppBarOffsetListener): whether
 * side padding is applied switches the fragment's collapsing layout, restoring expandedHeight.
 */
public final class RecyclerOffsetListener implements ReaderHeader.HeaderListener {
    public final BaseBrowserFragment fragment;
    public final int expandedHeight;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;

    public RecyclerOffsetListener(BaseBrowserFragment fragment, int expandedHeight, AppBarLayout appBar,
            CollapsingToolbarLayout collapsingToolbar) {
        this.fragment = fragment;
        this.expandedHeight = expandedHeight;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
    }

    @Override
    public final void onMeasured(boolean hasPadding) {
        BaseBrowserFragment.updateCollapsingLayout(expandedHeight, appBar, collapsingToolbar, hasPadding);
    }
}
