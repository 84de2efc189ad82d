/*
 * Reacts to a change-location bubble's lifecycle. It records the tooltip as shown and remembers a
 * user close in preferences. If the bubble has not yet reported onClose, it also asks the omnibar
 * to show VPN loading.
 */
package com.opera.android.vpn;

import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.UiThread;

import com.opera.android.GeneralPrefs;
import com.opera.android.bar.OmniBar;
import com.opera.android.bubbleview.BubbleController;
import com.opera.android.ui.UiRequestCoordinator;

public final class VpnChangeLocationListener implements BubbleController.BubbleListener {
    public final VpnPremiumChangeLocationTooltip.TooltipRef tooltip;
    public final View view;
    /**
     * Starts true and turns false once onClose runs, so a later user dismissal still writes the
     * preferences but skips the loading indicator.
     */
    public boolean active;

    @UiThread
    public VpnChangeLocationListener(VpnPremiumChangeLocationTooltip.TooltipRef tooltip, View view) {
        this.tooltip = tooltip;
        this.view = view;
        active = true;
    }

    @Override
    public void onShow() {
        tooltip.outer.recordShown();
    }

    @Override
    public void onDismiss(UiRequestCoordinator.UiRequest.DismissReason reason) {
        // Dismissals for any other reason leave both preference keys untouched.
        if (reason == UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION) {
            GeneralPrefs.Editor prefsEditor = GeneralPrefs.getInstance(view.getContext()).edit();
            SharedPreferences.Editor editor = prefsEditor.editor;
            editor.putBoolean("vpn.tooltip_premium.change_location_closed", true);
            editor.putLong("vpn.tooltip_premium.change_location_closed_timestamp", System.currentTimeMillis());
            prefsEditor.apply();
            if (active) {
                VpnLocationAnchor anchor = tooltip.outer.anchor;
                // The anchor must really be an OmniBar here, or the cast throws
                // ClassCastException.
                OmniBar bar = (OmniBar) anchor;
                bar.panels.showVpnLoading(true);
            }
        }
    }

    @Override
    public void onClose() {
        active = false;
    }
}
