package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.custom_views.RecyclerViewEmptyViewSwitcher;

/**
 * The views of layout vpn_location_fragment.
 */
public final class VpnLocationFragmentBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerViewEmptyViewSwitcher emptyViewSwitcher;
    public final FadingRecyclerView recycler;
    public final View searchSeparator;
    public final ProgressBar spinner;

    public VpnLocationFragmentBinding(FrameLayout root, RecyclerViewEmptyViewSwitcher emptyViewSwitcher,
            FadingRecyclerView recycler, View searchSeparator, ProgressBar spinner) {
        this.root = root;
        this.emptyViewSwitcher = emptyViewSwitcher;
        this.recycler = recycler;
        this.searchSeparator = searchSeparator;
        this.spinner = spinner;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
