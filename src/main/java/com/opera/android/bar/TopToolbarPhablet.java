package com.opera.android.bar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.DelegatingSupplier;
import com.opera.android.PageMenuController2;
import com.opera.android.PageMenuPopupHelper;
import com.opera.android.browser.TabManager;
import com.opera.android.custom_views.AnchoringViewGroup;
import com.opera.android.mainmenu.NotificationController;
import com.opera.android.settings.SettingsManager;
import com.opera.android.vpn.VpnController;

import unnamed.SearchEngineManager;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MenuActionHandler;
import unnamed.MenuAnchorProvider;
import unnamed.SwitchProvider;
import unnamed.SwitchingCallbackAdapter;
import unnamed.SystemInsets;
import unnamed.ToolbarHandler;

/**
 * Phablet variant of the tablet top toolbar. It has no back or forward buttons, no content view
 * and no menu anchor.
 */
public final class TopToolbarPhablet extends TopToolbarTablet {
    public TopToolbarPhablet(@NonNull SwitchingCallbackAdapter presenter,
            @NonNull TabManager tabManager, @NonNull TopToolbarContainer topToolbar,
            @NonNull BrowserActivity.NavigationDelegate activityDelegate, @NonNull SystemInsets insets,
            @NonNull NotificationController notificationController,
            @NonNull LifecycleOwner owner) {
        super(presenter, tabManager, topToolbar, activityDelegate, insets, notificationController,
                owner);
    }

    @Override
    @NonNull
    public final ToolbarHandler createToolbarHandler() {
        TopToolbarContainer topToolbar = this.toolbar;
        TopToolbarTablet.ToolbarSlideListener visibilityListener =
                new TopToolbarTablet.ToolbarSlideListener(this, topToolbar.findViewById(R.id.tab_bar));
        // The slide listener is given the tab_bar view from this toolbar's own layout.
        return new PhabletAppbar(topToolbar, visibilityListener);
    }

    @NonNull
    @Override
    public final OmniBarButtonResolver createPresenter(@NonNull OmniBoxRoot toolbar,
            @NonNull VpnController vpnController, @NonNull androidx.lifecycle.Lifecycle resources,
            @NonNull SearchEngineManager historyModel, @NonNull SettingsManager settings,
            @NonNull BrowserActivity.ButtonListener activityDelegate) {
        // Uses BasicOmniBoxState, where the phone and bottom tablet toolbars use
        // AppbarModeResolver.
        return new BasicOmniBoxState(toolbar, vpnController, resources, historyModel, settings,
                activityDelegate);
    }

    @Override
    @NonNull
    public final PageMenuPopupHelper createMenu(@NonNull DelegatingSupplier supplier, @NonNull SwitchProvider switchProvider,
            @NonNull MenuAnchorProvider dragAnchor, @NonNull MenuActionHandler handler,
            @NonNull BrowserActivity.PageMenuCallbacks callbacks) {
        // Unlike the PageMenuHandler used on phone, this menu also receives the shared
        // homeButtonVisible state.
        return new PageMenuController2(supplier, switchProvider, dragAnchor, handler,
                OmniBarButtonResolver.homeButtonVisible, callbacks);
    }

    @Override
    public final View getContentView() {
        // Always null. Callers must handle the absence of a content view.
        return null;
    }

    @Override
    @Nullable
    public final AnchoringViewGroup.Anchor getAnchor() {
        // Always null, so nothing can anchor to this toolbar.
        return null;
    }
}
