/*
 * Counts how a premium-promotion bubble is shown and persists a user close. A show in incognito
 * increments a stored counter and adds the tooltip's listener, while a show in regular mode sets a
 * flag on the tooltip. The tooltip is recorded as shown only once it has appeared in regular mode
 * and the counter is at least 2.
 */
package com.opera.android.vpn;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;

import com.opera.android.GeneralPrefs;
import com.opera.android.bubbleview.BubbleController;
import com.opera.android.ui.UiRequestCoordinator;

public final class VpnPromotePremiumListener implements BubbleController.BubbleListener {
    public final VpnPromotePremiumTooltip.TooltipRef tooltip;
    public final View view;

    @UiThread
    public VpnPromotePremiumListener(VpnPromotePremiumTooltip.TooltipRef tooltip, View view) {
        this.tooltip = tooltip;
        this.view = view;
    }

    @Override
    public void onShow() {
        VpnPromotePremiumTooltip.TooltipRef ref = tooltip;
        VpnPromotePremiumTooltip promo = ref.outer;
        if (ref.incognito) {
            promo.listeners.add(ref.listener);
            Context context = promo.context;
            GeneralPrefs.Editor editor = GeneralPrefs.getInstance(context).edit();
            int count = 1 + GeneralPrefs.getInstance(context).sharedPreferences.getInt("vpn.tooltip_premium.shown_incognito_promo", 0);
            editor.editor.putInt("vpn.tooltip_premium.shown_incognito_promo", count);
            editor.apply();
        } else {
            promo.shownInRegularMode = true;
        }
        Context context = promo.context;
        // The counter is read again after apply(), which updates the in-memory preferences
        // immediately, so the increment just made counts. For example, a second incognito show
        // after a regular one triggers recordShown.
        if (promo.shownInRegularMode && GeneralPrefs.getInstance(context).sharedPreferences.getInt("vpn.tooltip_premium.shown_incognito_promo", 0) >= 2) {
            promo.recordShown();
        }
    }

    @Override
    public void onDismiss(UiRequestCoordinator.UiRequest.DismissReason reason) {
        if (reason == UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION) {
            GeneralPrefs.Editor editor = GeneralPrefs.getInstance(view.getContext()).edit();
            editor.editor.putBoolean("vpn.tooltip_premium.closed", true);
            editor.apply();
        }
    }
}
