/*
 * Reacts to the free-VPN bubble: once it shows, the owning factory's tooltip is unregistered, and
 * when the user ends it by interaction a preference records that it was closed.
 */
package com.opera.android.vpn;

import android.view.View;

import com.opera.android.GeneralPrefs;
import com.opera.android.bubbleview.BubbleController;
import com.opera.android.ui.UiRequestCoordinator;

public final class VpnFreeTooltipListener implements BubbleController.BubbleListener {

    public final VpnFreeTooltip.TooltipViewFactory owner;

    public final View view;

    public VpnFreeTooltipListener(VpnFreeTooltip.TooltipViewFactory owner, View view) {
        this.owner = owner;
        this.view = view;
    }
    @Override
    public final void onShow() {
        owner.tooltip.unregister();
    }

    @Override
    public final void onDismiss(UiRequestCoordinator.UiRequest.DismissReason reason) {
        // Timeouts and other reasons write nothing; only USER_INTERACTION sets the flag.
        if (reason != UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION) return;
        GeneralPrefs.Editor editor = GeneralPrefs.getInstance(view.getContext()).edit();
        // Written through the wrapped preferences editor and committed by apply.
        editor.editor.putBoolean("vpn.tooltip_free_closed", true);
        editor.apply();
    }
}
