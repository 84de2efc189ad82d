package com.opera.android.vpn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.browser.operb.R;
import com.opera.android.GeneralPrefs;
import com.opera.android.bar.OmniBar;
import com.opera.android.bar.OmniButtonView;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.bubbleview.BubbleController;
import com.opera.android.ui.BubbleRequestQueue;

import java.util.ArrayList;

import unnamed.ActivityHost;
import unnamed.SystemInsets;
import unnamed.TooltipTracker;

/**
 * The tooltip on the omnibar's VPN button that promotes the premium VPN, in regular and private
 * tabs, until the user closes it (VpnPromotePremiumListener counts the showings).
 */
public final class VpnPromotePremiumTooltip extends VpnTooltip {
    /** The listeners of the bubbles shown in private tabs. */
    public final ArrayList<BubbleController.BubbleListener> listeners = new ArrayList<>();
    public boolean shownInRegularMode;
    /** The last state the tooltip was told of. */
    public State state;

    public VpnPromotePremiumTooltip(Context context, BubbleRequestQueue bubbleQueue, LifecycleOwner lifecycleOwner,
            OmniBar bar, ActivityHost activityHost, TabManager tabs, VpnController vpnController, SystemInsets insets) {
        super(context, bubbleQueue, lifecycleOwner, bar, activityHost, tabs, vpnController, insets);
    }

    @Override
    public final boolean isAvailable() {
        GeneralPrefs prefs = GeneralPrefs.getInstance(context);
        return !prefs.prefs.getBoolean("vpn.tooltip_premium.closed", false)
                && !prefs.prefs.getBoolean("vpn.tooltip_premium.shown", false);
    }

    @Override
    public final OmniButtonView getButton() {
        return omniBar.getVpnButton();
    }

    /** The promo has been seen enough: it is not offered again. */
    public final void recordShown() {
        GeneralPrefs.Editor editor = GeneralPrefs.getInstance(context).edit();
        editor.editor.putBoolean("vpn.tooltip_premium.shown", true);
        editor.apply();
    }

    /** Takes the new state; an enabled one shows the tooltip while it is available. */
    public final void update(State newState) {
        this.state = newState;
        if (newState.enabled && isAvailable()) {
            Tab tab = tabManager.activeTab;
            showTooltip(new TooltipRef(tab != null && tab.isIncognito()));
        }
    }

    /** A state of the promo: its code and whether it may show. */
    public final class State {
        public final int code;
        public final boolean enabled;

        public State(int code, boolean enabled) {
            this.code = code;
            this.enabled = enabled;
        }
    }

    /** Posts the tooltip's state updates; at most one is pending (ShowPremiumTooltipTask). */
    public static final class Presenter {
        public final VpnPromotePremiumTooltip tooltip;
        public Runnable pendingTask;

        public Presenter(VpnPromotePremiumTooltip tooltip) {
            this.tooltip = tooltip;
        }
    }

    /** The tooltip's bubble request, for a private tab or a regular one. */
    public final class TooltipRef extends VpnTooltip.BubbleFactory {
        public final VpnPromotePremiumTooltip outer = VpnPromotePremiumTooltip.this;
        public final boolean incognito;
        /** The listener of the bubble, once it is made. */
        public BubbleController.BubbleListener listener;

        public TooltipRef(boolean incognito) {
            this.incognito = incognito;
        }

        @Override
        public final VpnBubbleTooltip inflateContent(View anchorView, ViewGroup container) {
            VpnBubbleTooltip bubble = new VpnBubbleTooltip(container, anchorView,
                    context.getString(R.string.vpn_premium_promotion_title),
                    context.getString(R.string.vpn_premium_promotion_text), null,
                    incognito ? TooltipTracker.TrackingSource.UPGRADE_TO_PRO_VPN_PRIVATE_TAB
                            : TooltipTracker.TrackingSource.UPGRADE_TO_PRO_VPN) {
            };
            listener = new VpnPromotePremiumListener(this, anchorView);
            bubble.addListener(listener);
            return bubble;
        }
    }
}
