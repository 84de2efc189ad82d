/*
 * Builds a bubble tooltip with a title, a message and one action button, and hands them to
 * VpnBubbleTooltip along with a tracking source. Each of the three strings comes from the caller
 * when it is non-empty. Otherwise it comes from a bundled string resource, since TextUtils.isEmpty
 * treats null and "" alike. Private mode changes both the fallback title and the tracking source.
 */
package com.opera.android.vpn;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.browser.operb.R;

import unnamed.ClickDispatcher;
import unnamed.FragmentHost;
import unnamed.TooltipTracker;

public final class VpnActiveHintTooltip extends VpnBubbleTooltip {

    public VpnActiveHintTooltip(ViewGroup anchorParent,
                                View view,
                                FragmentHost main,
                                boolean privateMode,
                                @Nullable String titleText,
                                @Nullable String message,
                                @Nullable String buttonLabel) {
        // The resolve helpers are static because they run inside the super(...) argument list,
        // where instance methods cannot yet be called.
        super(anchorParent,
                view,
                resolveTitle(view, privateMode, titleText),
                resolveText(view, message),
                new ActionConfig(
                        resolveButtonText(view, buttonLabel),
                        new ClickDispatcher(main, 22)
                ),
                privateMode
                        ? TooltipTracker.TrackingSource.UPGRADE_TO_PRO_VPN_PRIVATE_TAB
                        : TooltipTracker.TrackingSource.UPGRADE_TO_PRO_VPN
        );
    }

    private static String resolveTitle(@NonNull View view,
                                       boolean privateMode,
                                       @Nullable String titleText) {
        Context context = view.getContext();
        // Only the default title depends on private mode: with privateMode true and a null or
        // empty titleText, the onboarding message string is used as the title.
        int defaultId = privateMode
                ? R.string.subscription_vpn_onboarding_message
                : R.string.vpn_active_hint_title;
        return TextUtils.isEmpty(titleText) ? context.getString(defaultId) : titleText;
    }

    private static String resolveText(@NonNull View view,
                                      @Nullable String message) {
        Context context = view.getContext();
        return TextUtils.isEmpty(message) ? context.getString(R.string.vpn_active_hint_text) : message;
    }

    private static String resolveButtonText(@NonNull View view,
                                            @Nullable String buttonLabel) {
        Context context = view.getContext();
        return TextUtils.isEmpty(buttonLabel) ? context.getString(R.string.vpn_premium_promotion_button) : buttonLabel;
    }

}
