package unnamed;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Follows the collapsing header's scroll offset for CollapsingToolbarTint: when the header becomes
 * fully collapsed, or leaves that state, the tint animates to the other end (collapsing runs it
 * from 1 to 0, expanding, reversed, from 0 to 1).
 */
public final class HeaderScrollListener implements AppBarLayout.OnOffsetChangedListener {
    public final CollapsingToolbarTint tint;

    public HeaderScrollListener(CollapsingToolbarTint tint) {
        this.tint = tint;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset runs from 0 (expanded) down to minus the total scroll range (collapsed).
        boolean expanded = verticalOffset + appBarLayout.getTotalScrollRange() > 0;
        CollapsingToolbarTint tint = this.tint;
        if (expanded == tint.expanded) {
            return;
        }
        tint.expanded = expanded;
        tint.reversed = expanded;
        tint.animating = true;
        tint.animator.start();
    }
}
