package unnamed;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * A fading recycler view's scroll listener (the recycler twin of AppBarScrollListener): the app
 * bar, made liftable by updateCollapsingLayout while the page has side padding, lifts once the list
 * is scrolled away from its top and drops back at the top.
 */
public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final Fragment fragment;
    public final int expandedHeight;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;

    public RecyclerScrollListener(Fragment fragment, int expandedHeight, AppBarLayout appBar,
            CollapsingToolbarLayout collapsingToolbar) {
        this.fragment = fragment;
        this.expandedHeight = expandedHeight;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        appBar.setLifted(recyclerView.computeVerticalScrollOffset() > 0);
    }
}
