/*
 * Builds the free-VPN bubble from several parts: a title counting the servers, a promo or fallback
 * message, and an action button labelled from resources that runs a ClickHandler on the UI queue.
 * It uses the bubble_vpn layout and a tracking source that depends on whether the session is
 * private. A nested SnackbarRequest shows the VPN-enabled notice with a settings action.
 */
package com.opera.android.vpn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.opera.android.ui.SnackbarRequest;
import com.opera.android.ui.ViewRequestQueue;

import unnamed.ArrayUtils;
import unnamed.ClickHandler;
import unnamed.ClickHandler7;
import unnamed.PromoController;
import unnamed.SnackbarWrapper;
import unnamed.TooltipTracker;

public final class VpnFreeTooltip2 extends VpnBubbleTooltip {

    public VpnFreeTooltip2(ViewGroup rootView, View anchor, int serversCount, boolean sessionFlag,
            ViewRequestQueue ui) {
        // The bubble is shifted 4 dp, converted to pixels with the anchor's resources.
        // serversCount serves as both the plural selector and the format argument, so a count of 3
        // picks the plural form for 3 and puts 3 in the text.
        super(rootView, anchor,
                ArrayUtils.dpToPixels(4.0F, anchor.getContext().getResources()),
                anchor.getContext()
                        .getResources()
                        .getQuantityString(
                                R.plurals.vpn_free_tooltip_title, serversCount, serversCount),
                promoMessage(anchor.getContext(), sessionFlag),
                new ActionConfig(anchor.getContext()
                        .getString(
                                R.string.vpn_free_tooltip_label_button),
                        new ClickHandler(ui, 24)),
                R.layout.bubble_vpn,
                sessionFlag
                        ? TooltipTracker.TrackingSource.ENABLE_VPN_PRIVATE_TAB
                        : TooltipTracker.TrackingSource.ENABLE_VPN_NORMAL_TAB);
    }

    /**
     * Asks the promo message provider for a private-session or a normal message by id, and falls
     * back to a string resource when the provider returns null.
     */
    private static String promoMessage(Context context, boolean sessionFlag) {
        final PromoController.MessageProvider provider =
                PromoController.from(context).getMessageProvider();
        String format;
        if (sessionFlag) {
            format = provider.getMessage(context, 8);
        } else {
            format = provider.getMessage(context, 7);
        }

        return format != null
                ? format
                : context.getString(sessionFlag ? R.string.vpn_free_tooltip_private_message
                : R.string.vpn_free_tooltip_message);
    }

    public static final class VpnEnabledTooltip extends SnackbarRequest {

        @Override
        public final SnackbarWrapper createSnackbar(View anchor) {

            // The notice is built from a string resource with a 2500 duration value, and its
            // action is labelled with settings_title.
            SnackbarWrapper snackbar = SnackbarWrapper.makeWithResource(anchor, R.string.vpn_enabled_tooltip,
                    2500);
            snackbar.setAction(R.string.settings_title,
                    new ClickHandler7(1));
            return snackbar;
        }
    }
}
