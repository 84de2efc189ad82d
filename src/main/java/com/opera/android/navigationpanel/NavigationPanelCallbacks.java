/*
 * Listens to navigation panel state changes and keeps the panel root in step: selection and
 * expansion changes refresh the shadow position and clickability, layout changes only the shadow,
 * and item changes fade the shadow while sliding the whole root.
 */
package com.opera.android.navigationpanel;

import android.view.View;

import androidx.annotation.NonNull;

import unnamed.Interpolators;

public final class NavigationPanelCallbacks implements NavigationPanelState.StateListener
{
    @NonNull
    public final NavigationPanelRoot root;

    public NavigationPanelCallbacks(@NonNull NavigationPanelRoot root)
    {
        this.root = root;
    }

    @Override
    public void onSelectionChanged()
    {
        root.updateShadowPosition();
        root.updateClickable();
    }

    @Override
    public void onExpandedChanged()
    {
        root.updateShadowPosition();
        root.updateClickable();
    }

    @Override
    public void onLayoutChanged()
    {
        root.updateShadowPosition();
    }

    @Override
    public void onItemChanged(int duration, boolean itemAttached)
    {
        root.shadowView.animate().setDuration(duration).alpha(itemAttached ? 0F : 1F);
        // The panel slides out towards its own edge, which depends on the layout direction.
        int translation;
        if (root.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            translation = root.panelState.getStripWidth();
        } else
        {
            translation = -root.panelState.getStripWidth();
        }

        // With a strip width of 80 in left-to-right layout, an attached item slides the root to
        // -80 as the shadow fades out; detaching returns it to 0 and shows the shadow.
        root
                .animate()
                .setDuration(duration)
                .setInterpolator(Interpolators.SLIDE)
                .translationX(itemAttached ? translation : 0F);
    }
}
