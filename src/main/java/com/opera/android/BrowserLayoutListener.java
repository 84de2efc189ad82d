/*
 * Reacts to bottom-bar height changes by pushing the new sizes into the browser activity's views.
 * The targets are the snackbar host insets, the browser container, the snackbar view padding, the
 * browser fragment insets and the container view's viewport, and then the bars observer is
 * refreshed. The owner is cast to a different type in each callback, so an instance works only for
 * the callback whose type matches its owner. run() hides the panel controller.
 */
package com.opera.android;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.bar.BottomBarBase;
import com.opera.android.browser.BrowserContainer;
import com.opera.android.browser.BrowserFragment;
import com.opera.android.browser.chromium.ChromiumContainerView;
import com.opera.android.ui.UiRequestCoordinator;

import unnamed.BarsState;
import unnamed.PanelHost;

public final class BrowserLayoutListener implements BottomBarBase.Listener, PanelHost.Listener {
    public final Object owner;

    public BrowserLayoutListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onBottomBarHeightChanged(int i) {
        BottomBarBase bottomBar;
        BrowserActivity activity = ((BrowserActivity.BrowserUiLifecycleController) this.owner).activity;
        UiRequestCoordinator snackbars = activity.uiRequestCoordinator;
        if (snackbars != null) {
            snackbars.bubbleHost.insets.setBottom(i);
        }
        bottomBar = activity.bottomBarController;
        // Two values drive everything below: the bar's content height and the layout's bottom
        // inset, and each target takes one or the other.
        int bottomBarHeight = bottomBar.getContentHeight();
        int bottomInset = bottomBar.layout.getBottomInset();
        BrowserContainer container = activity.browserContainer;
        if (container != null) {
            int bottomBarHeight2 = container.bottomBarHeight;
            // Layout is requested only when the inset actually changed, so repeated callbacks with
            // the same value cost no layout pass.
            if (bottomInset != bottomBarHeight2) {
                container.bottomBarHeight = bottomInset;
                container.requestLayout();
            }
        }
        View snackbarContainer = activity.findViewById(R.id.snackbar_container);
        snackbarContainer.setPadding(0, 0, 0, bottomInset);
        BrowserFragment fragment = activity.getBrowserFragment();
        if (fragment != null) {
            View topToolbar = activity.topToolbar;
            // Fragment insets and the viewport are updated only when the top toolbar exists, since
            // its height fills the top-controls slot.
            if (topToolbar != null) {
                int topHeight = topToolbar.getHeight();
                fragment.topInset = topHeight;
                fragment.bottomInset = bottomBarHeight;
                fragment.sideInset = bottomInset;
                ChromiumContainerView container2 = fragment.containerView;
                if (container2 != null) {
                    int flags2 = fragment.toolbarObserver.disposition;
                    ChromiumContainerView.ViewportInsets scrollState = container2.scrollState;
                    scrollState.topControlsHeight = topHeight;
                    scrollState.bottomControlsHeight = bottomBarHeight;
                    scrollState.scrollZ = bottomInset;
                    scrollState.flags = flags2;
                    // Called after all four fields are written, so the flags are recomputed from
                    // the new values rather than stale ones.
                    scrollState.updateScrollFlags();
                }
            }
        }
        // Runs on every height change, whether or not any value above changed.
        BarsState bars = activity.getOmniBarModel().toolbarModel.observers.barsState;
        activity.barsObserver.update(bars);
    }

    @Override
    public final void run() {
        ((BrowserActivity.PanelController) this.owner).hide(3);
    }
}
