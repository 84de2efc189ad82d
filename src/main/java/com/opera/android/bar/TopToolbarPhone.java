package com.opera.android.bar;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.DelegatingSupplier;
import com.opera.android.PageMenuHandler;
import com.opera.android.PageMenuPopupHelper;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.custom_views.AnchoringViewGroup;
import com.opera.android.mainmenu.NotificationController;
import com.opera.android.settings.SettingsManager;
import com.opera.android.vpn.VpnController;

import unnamed.SearchEngineManager;
import unnamed.ArrayUtils;
import androidx.lifecycle.LifecycleOwner;
import unnamed.TabManagerProvider;
import unnamed.MenuAnchorProvider;
import unnamed.NavigationButtons;
import unnamed.SwitchProvider;
import unnamed.SystemInsets;
import unnamed.ToolbarHandler;
import unnamed.ViewVisibilityObserver;

/**
 * Phone top toolbar: the tablet toolbar plus back, forward and home buttons. The enabled state of
 * back and forward follows the current tab.
 */
public class TopToolbarPhone extends TopToolbarTablet {
    @NonNull public final View backButton;
    @NonNull public final NavigationButtons navButtons;

    public TopToolbarPhone(@NonNull OmniBar.BarFactory presenter, @NonNull TabManager tabManager,
            @NonNull TopToolbarContainer topToolbar, @NonNull BrowserActivity.NavigationDelegate activityDelegate,
            @NonNull SystemInsets insets, @NonNull NotificationController notificationController,
            @NonNull LifecycleOwner owner) {
        super(presenter, tabManager, topToolbar, activityDelegate, insets, notificationController,
                owner);

        // This view is also returned by getContentView, so the layout must contain R.id.back.
        backButton = topToolbar.findViewById(R.id.back);

        View forwardButton = topToolbar.findViewById(R.id.forward);
        navButtons = new NavigationButtons(activityDelegate, backButton, forwardButton);

        View homeButton = topToolbar.findViewById(R.id.action_home);
        homeButton.setOnClickListener(unused -> ((BrowserActivity.NavigationDelegate) browserActions).onHome());
        // The home button's visibility follows the shared OmniBarButtonResolver.homeButtonVisible state,
        // observed through owner.
        OmniBarButtonResolver.homeButtonVisible.observe(owner, new ViewVisibilityObserver(homeButton, 1));
    }

    @Override
    @NonNull
    public ToolbarHandler createToolbarHandler() {
        TopToolbarContainer topToolbar = this.toolbar;
        TopToolbarTablet.ToolbarSlideListener visibilityListener =
                new TopToolbarTablet.ToolbarSlideListener(this, topToolbar.findViewById(R.id.tab_bar));
        return new TabletContentActions(topToolbar, visibilityListener);
    }

    @NonNull
    @Override
    public final OmniBarButtonResolver createPresenter(@NonNull OmniBoxRoot toolbar,
            @NonNull VpnController vpnController, @NonNull androidx.lifecycle.Lifecycle resources,
            @NonNull SearchEngineManager historyModel, @NonNull SettingsManager settings,
            @NonNull BrowserActivity.ButtonListener activityDelegate) {
        return new AppbarModeResolver(toolbar, vpnController, resources, historyModel, settings,
                activityDelegate);
    }

    @Override
    @NonNull
    public final PageMenuPopupHelper createMenu(@NonNull DelegatingSupplier supplier, @NonNull SwitchProvider switchProvider,
            @NonNull MenuAnchorProvider dragAnchor, @NonNull TabManagerProvider handler,
            @NonNull BrowserActivity.PageMenuCallbacks callbacks) {
        return new PageMenuHandler(supplier, switchProvider, dragAnchor, handler, callbacks);
    }

    @Override
    public final View getContentView() {
        return backButton;
    }

    /**
     * Null until an omnibox button exists. The anchor is shifted left by the omnibox side padding
     * and up by 5 dp.
     */
    @Override
    @Nullable
    public final AnchoringViewGroup.Anchor getAnchor() {
        OmniButtonView omnibox = state.getOmniButton();
        if (omnibox == null) {
            return null;
        }
        Resources res = omnibox.getResources();
        return new AnchoringViewGroup.Anchor(omnibox,
                -res.getDimensionPixelSize(R.dimen.omnibox_side_padding),
                -ArrayUtils.dpToPixels(5.0F, res));
    }

    /**
     * Runs on every page change so back and forward match the new tab's history. A tab with
     * nothing to go back or forward to leaves both disabled.
     */
    @Override
    public final void onPageChanged(@NonNull Tab tab) {
        super.onPageChanged(tab);
        navButtons.backButton.setEnabled(tab.canGoBack());
        navButtons.forwardButton.setEnabled(tab.canGoForward());
    }
}
