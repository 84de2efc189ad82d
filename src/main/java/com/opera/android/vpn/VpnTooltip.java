/*
 * Base for VPN tooltips drawn as bubbles next to an omnibar button. A subclass supplies the button
 * and whether the tooltip still applies. showTooltip queues a BubbleFactory, and the queue later
 * calls createBubble, which checks the toolbar and button again before inflating the subclass's
 * content. While a bubble shows, an InsetsTracker turns system inset changes into a relayout. The
 * object observes its lifecycle owner from construction until destruction, or until showTooltip
 * finds it no longer available.
 */
package com.opera.android.vpn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.opera.android.BrowserActivity;
import com.opera.android.bar.OmniBar;
import com.opera.android.bar.OmniButtonView;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.bubbleview.BubbleController;
import com.opera.android.ui.BaseUiRequest;
import com.opera.android.ui.BubbleRequestQueue;

import unnamed.ActivityHost;
import unnamed.SitesListener;
import unnamed.SystemInsets;
import com.opera.android.ui.UiRequestCoordinator;

public abstract class VpnTooltip implements SitesListener {
    public final Context context;
    public final BubbleRequestQueue bubbleQueue;
    public final LifecycleOwner lifecycleOwner;
    public final OmniBar omniBar;
    public final ActivityHost activityHost;
    public final TabManager tabManager;
    public final VpnController vpnController;
    public final SystemInsets systemInsets;

    public abstract class BubbleFactory extends BaseUiRequest {
        public abstract VpnBubbleTooltip inflateContent(View view, ViewGroup viewGroup);

        @Override
        public final BubbleController createBubble(ViewGroup viewGroup) {
            // The toolbar and button are checked again here because the queue may build the bubble
            // after showTooltip ran. The method returns null when the toolbar is hidden or there
            // is no button.
            OmniButtonView button = VpnTooltip.this.getButton();
            if (VpnTooltip.this.isToolbarVisible() && button != null) {
                final BubbleController inflateContent = inflateContent(button, viewGroup);
                // Added as a bubble listener, the tracker starts listening for insets on show and
                // stops on dismiss.
                inflateContent.addListener(new InsetsTracker(inflateContent));
                return inflateContent;
            }
            return null;
        }
    }

    /** Lays the bubble out again when the system insets change while it shows. */
    public final class InsetsTracker implements BubbleController.BubbleListener, SystemInsets.Listener {
        public final BubbleController bubble;

        public InsetsTracker(BubbleController bubble) {
            this.bubble = bubble;
        }

        @Override
        public final void onShow() {
            VpnTooltip.this.systemInsets.addListener(this);
        }

        @Override
        public final void onDismiss(UiRequestCoordinator.UiRequest.DismissReason dismissReason) {
            // Removed on every dismiss reason, so inset changes after dismissal no longer relayout
            // this bubble.
            VpnTooltip.this.systemInsets.removeListener(this);
        }

        @Override
        public final void onInsetsChanged(SystemInsets insets) {
            bubble.bubble.requestLayout();
        }
    }

    public abstract boolean isAvailable();

    public abstract OmniButtonView getButton();

    public VpnTooltip(Context context, BubbleRequestQueue bubbleRequestQueue, LifecycleOwner tab, OmniBar omniBar, ActivityHost activityHost, TabManager tabManager, VpnController vpnController, SystemInsets systemInsets) {
        this.context = context;
        this.bubbleQueue = bubbleRequestQueue;
        this.lifecycleOwner = tab;
        this.omniBar = omniBar;
        this.activityHost = activityHost;
        this.tabManager = tabManager;
        this.vpnController = vpnController;
        this.systemInsets = systemInsets;
        // Registration runs from the base constructor, so a subclass override of register executes
        // before that subclass's own fields are initialized.
        register();
    }

    public boolean isToolbarVisible() {
        // The activity host must be a BrowserActivity; anything else fails with a
        // ClassCastException.
        return ((BrowserActivity) this.activityHost).isToolbarShown();
    }

    public final void showTooltip(BubbleFactory bubbleFactory) {
        // With the toolbar shown, the request is queued. With it hidden, nothing is queued, and
        // the tooltip stops observing its lifecycle only if it no longer applies; otherwise it
        // stays registered.
        if (isToolbarVisible()) {
            this.bubbleQueue.enqueue(bubbleFactory);
        } else if (!isAvailable()) {
            unregister();
        }
    }

    public final boolean isVpnEnabledForTab(Tab tab) {
        boolean isPrivate = tab.isIncognito();
        VpnController vpnController = this.vpnController;
        // Incognito tabs go by the controller's enabled state, and other tabs by isPlainVpnOn.
        if (isPrivate) {
            return vpnController.state.enabled;
        }
        return vpnController.isPlainVpnOn();
    }

    public void register() {
        this.lifecycleOwner.getLifecycle().addObserver(this);
    }

    public void unregister() {
        this.lifecycleOwner.getLifecycle().removeObserver(this);
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        unregister();
    }
}
