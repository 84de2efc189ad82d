/*
 * Re-applies the collapsing layout for one tab whenever a reader header's side padding changes. It
 * calls the static BaseBrowserFragment.updateCollapsingLayout with the stored tab id, app bar and
 * collapsing toolbar, plus the new collapsed flag.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.opera.android.BaseBrowserFragment;

public final class AppBarOffsetListener
        implements ReaderHeader.SidePaddingListener {
    public final BaseBrowserFragment activity;
    public final int tabId;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;

    public AppBarOffsetListener(BaseBrowserFragment activity, int tabId,
                                AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar) {
        this.activity = activity;
        this.tabId = tabId;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
    }

    @Override
    public final void onSidePaddingChanged(boolean collapsed) {
        BaseBrowserFragment fragment = this.activity;
        // This only null-checks the stored fragment. The update itself is static and does not use
        // this instance.
        fragment.getClass();
        BaseBrowserFragment.updateCollapsingLayout(this.tabId, this.appBar,
                this.collapsingToolbar, collapsed);
    }
}
