/*
 * VpnTooltip variant that is available until the "vpn.tooltip_free_closed" preference is set. It
 * is anchored on the omnibar security button while the bar is minimized, and needs an active tab
 * with the VPN off. While registered it also listens to tab events. It arms a DeferredAction4 3500
 * ms after a navigation starts in a non-VPN, non-incognito tab, and disarms it when a tab is
 * created or a navigation finishes.
 */
package com.opera.android.vpn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.opera.android.GeneralPrefs;
import com.opera.android.bar.OmniBar;
import com.opera.android.bar.OmniButtonView;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.ui.BubbleRequestQueue;
import com.opera.android.ui.ViewRequestQueue;
import com.opera.android.utilities.MainThread;

import org.chromium.content_public.browser.NavigationHandle;

import unnamed.DeferredAction4;
import unnamed.SystemInsets;
import unnamed.ActivityHost;

public class VpnFreeTooltip extends VpnTooltip {
    public final ViewRequestQueue ui;
    public NavigationListener navHandle;

    public VpnFreeTooltip(Context context,
                          BubbleRequestQueue bubbleQueue,
                          ViewRequestQueue ui,
                          LifecycleOwner lifecycleOwner,
                          OmniBar bar,
                          ActivityHost hitbox,
                          TabManager tabs,
                          VpnController prefs,
                          SystemInsets safeInsets) {
        super(context, bubbleQueue, lifecycleOwner, bar, hitbox, tabs, prefs, safeInsets);

        this.ui = ui;
    }

    @Override
    public final boolean isAvailable() {
        return !GeneralPrefs.getInstance(context)
                .prefs.getBoolean("vpn.tooltip_free_closed", false);
    }

    @Override
    public final OmniButtonView getButton() {
        // Returns null when the bar is not minimized, so there is then no anchor button.
        OmniBar omniBar = this.omniBar;

        if (omniBar.isMinimized())
            return omniBar.getSecurityButton();
        else
            return null;
    }

    @Override
    public final boolean isToolbarVisible() {
        Tab tab = tabManager.activeTab;

        // The null check comes before isVpnEnabledForTab, so that call never receives a null tab.
        // With no active tab, the result is false.
        return super.isToolbarVisible() && tab != null && !isVpnEnabledForTab(tab);
    }

    @Override
    public final void register() {
        super.register();

        // The listener is kept so unregister can detach it. Unregister nulls it, so
        // repeated unregister calls do nothing.
        navHandle = new NavigationListener();
        tabManager.addTabObserver(navHandle);
    }

    @Override
    public final void unregister() {
        super.unregister();

        if (navHandle != null) {
            tabManager.removeTabObserver(navHandle);
            navHandle = null;
        }
    }

    public final class TooltipViewFactory extends VpnTooltip.BubbleFactory {
        public final VpnFreeTooltip tooltip = VpnFreeTooltip.this;
        public final int priority;
        public final boolean isDismissable;

        /**
         * priority and isDismissable are passed unchanged to each VpnFreeTooltip2 this factory
         * inflates.
         */
        public TooltipViewFactory(int priority, boolean isDismissable) {
            this.priority = priority;
            this.isDismissable = isDismissable;
        }

        @Override
        public final VpnBubbleTooltip inflateContent(View anchor, ViewGroup container) {
            VpnFreeTooltip2 tooltip = new VpnFreeTooltip2(container, anchor, priority, isDismissable, ui);

            // The listener receives this factory and the anchor view the bubble was inflated
            // against.
            tooltip.addListener(new VpnFreeTooltipListener(this, anchor));
            return tooltip;
        }
    }

    /**
     * Keeps at most one pending DeferredAction4. It fires 3500 ms after a navigation starts unless
     * a tab is created or a navigation finishes first.
     */
    public final class NavigationListener extends EmptyTabObserver {
        public final VpnFreeTooltip outer = VpnFreeTooltip.this;
        public DeferredAction4 hideTask;

        @Override
        public void onTabCreated(BrowserTab tab) {
            // Creating any tab cancels the pending action without arming a new one.
            if (hideTask != null) {
                MainThread.removeCallbacks(hideTask);
                hideTask = null;
            }
        }

        @Override
        public void onNavigationStarted(BrowserTab tab, NavigationHandle navigationHandle) {
            // VPN-enabled and incognito tabs never arm the action, and they leave any pending one
            // in place.
            if (isVpnEnabledForTab(tab) || tab.isIncognito()) {
                return;
            }

            // A new navigation replaces the pending action, so the 3500 ms restarts from the
            // latest start. For example, starts at 0 ms and 2000 ms fire once, at 5500 ms, if
            // nothing finishes first.
            if (hideTask != null) {
                MainThread.removeCallbacks(hideTask);
            }

            hideTask = new DeferredAction4(this, 16, tab);
            MainThread.postDelayed(hideTask, 3500);
        }

        @Override
        public void onNavigationFinished(BrowserTab tab, NavigationHandle navigationHandle) {
            // Any finished navigation cancels the pending action, even one in a tab other than the
            // one that armed it.
            if (hideTask != null) {
                MainThread.removeCallbacks(hideTask);
                hideTask = null;
            }
        }
    }
}
