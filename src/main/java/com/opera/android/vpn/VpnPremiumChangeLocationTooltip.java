package com.opera.android.vpn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.opera.android.GeneralPrefs;
import com.opera.android.bar.OmniBar;
import com.opera.android.bar.OmniButtonView;
import com.opera.android.browser.TabManager;
import com.opera.android.ui.BubbleRequestQueue;

import unnamed.ActivityHost;
import unnamed.SystemInsets;

/**
 * The premium VPN's change-location tooltip on the omnibar's VPN button: shown until the user
 * closes it (VpnChangeLocationListener then opens the location panels).
 */
public final class VpnPremiumChangeLocationTooltip extends VpnTooltip implements unnamed.VpnPrefsHelper.Listener {
    /** Where the location panels open from. */
    public final VpnLocationAnchor anchor;

    public VpnPremiumChangeLocationTooltip(Context context, BubbleRequestQueue bubbleQueue, LifecycleOwner lifecycleOwner,
            OmniBar bar, ActivityHost activityHost, TabManager tabs, VpnController vpnController, SystemInsets insets) {
        super(context, bubbleQueue, lifecycleOwner, bar, activityHost, tabs, vpnController, insets);
        this.anchor = bar;
    }

    @Override
    public final boolean isAvailable() {
        return !GeneralPrefs.getInstance(context).prefs.getBoolean("vpn.tooltip_premium.change_location_closed", false);
    }

    @Override
    public final OmniButtonView getButton() {
        return omniBar.getVpnButton();
    }

    /** VPN Pro was first enabled from the VPN settings: the tooltip shows while it is available. */
    @Override
    public final void notifyEnabled() {
        if (isAvailable()) {
            showTooltip(new TooltipRef());
        }
    }

    /** Remembers when the tooltip was last shown. */
    public final void recordShown() {
        GeneralPrefs.Editor editor = GeneralPrefs.getInstance(context).edit();
        editor.editor.putLong("vpn.tooltip_premium.change_location_shown_timestamp", System.currentTimeMillis());
        editor.apply();
    }

    /** The tooltip's bubble request: its bubble is the change-location bubble, followed by VpnChangeLocationListener. */
    public final class TooltipRef extends VpnTooltip.BubbleFactory {
        public final VpnPremiumChangeLocationTooltip outer = VpnPremiumChangeLocationTooltip.this;

        @Override
        public final VpnBubbleTooltip inflateContent(View anchorView, ViewGroup container) {
            VpnChangeLocationTooltip bubble = new VpnChangeLocationTooltip(container, anchorView);
            bubble.addListener(new VpnChangeLocationListener(this, anchorView));
            return bubble;
        }
    }
}
