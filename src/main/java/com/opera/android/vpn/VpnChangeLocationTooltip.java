/*
 * Builds a change-location bubble tooltip that has a title and a message, reported under the
 * VPN_PRO_CHANGE_LOCATION tracking source.
 */
package com.opera.android.vpn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.browser.operb.R;

import unnamed.PromoController;
import unnamed.TooltipTracker;

public final class VpnChangeLocationTooltip extends VpnBubbleTooltip {

    public VpnChangeLocationTooltip(ViewGroup anchorParent, View view) {
        // Passing null where VpnActiveHintTooltip passes an ActionConfig leaves this tooltip
        // without a button.
        super(anchorParent, view, changeLocationTitle(view), changeLocationMessage(view), null,
                TooltipTracker.TrackingSource.VPN_PRO_CHANGE_LOCATION);
    }

    // Promo-provided text wins over the bundled string when present.
    private static String changeLocationTitle(@NonNull View view) {
        Context context = view.getContext();
        String fromPromo = PromoController.getInstance(context).get().getText(context, 9);
        if (fromPromo != null) {
            return fromPromo;
        } else {
            return context.getString(R.string.vpn_premium_tooltip_change_location_title);
        }
    }

    private static String changeLocationMessage(@NonNull View view) {
        Context context = view.getContext();
        // Same fallback rule as the title, but passes 10 instead of 9 to getText, so each of the
        // two strings is looked up on its own.
        String fromPromo = PromoController.getInstance(context).get().getText(context, 10);
        if (fromPromo != null) {
            return fromPromo;
        } else {
            return context.getString(R.string.vpn_premium_tooltip_change_location_message);
        }
    }
}
