/*
 * Bottom toolbar for the tablet layout, built on TabletBarBase. The constructor finds the back,
 * forward and home buttons in the container; back and forward go into NavigationButtons, home
 * calls the delegate's onHome and shows or hides with the shared homeButtonVisible state. The
 * overrides supply the parts the base asks for: a handler tied to the tab bar, an
 * AppbarModeResolver presenter, a PageMenuHandler menu and an omnibox anchor. On each page change
 * the back and forward buttons are enabled from the tab's own history.
 */
package com.opera.android.bar;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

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
import unnamed.BrowserActivityDelegate;
import androidx.lifecycle.LifecycleOwner;
import unnamed.TabManagerProvider;
import unnamed.MenuAnchorProvider;
import unnamed.NavigationButtons;
import unnamed.SwitchProvider;
import unnamed.SystemInsets;
import unnamed.ToolbarHandler;
import unnamed.ViewVisibilityObserver;

public final class TabletBottomToolbar extends TabletBarBase {
    @NonNull
    public final View backButton;
    /**
     * onPageChanged enables the buttons through this object's fields, not through backButton
     * directly.
     */
    public final NavigationButtons navButtons;

    public TabletBottomToolbar(@NonNull BrowserActivityDelegate app, @NonNull TabManager tabProvider,
            @NonNull ViewGroup container, @NonNull BottomBar bottomBar,
            @NonNull BrowserActivity.NavigationDelegate activityDelegate, @NonNull SystemInsets insets,
            @NonNull NotificationController notificationController,
            @NonNull LifecycleOwner owner) {
        super(app, tabProvider, container, bottomBar, activityDelegate, insets,
                notificationController, owner);
        // The view ids must exist in the container; backButton is declared non-null and is also
        // returned as the content view.
        backButton = container.findViewById(R.id.back);

        View forwardButton = container.findViewById(R.id.forward);
        navButtons = new NavigationButtons(activityDelegate, backButton, forwardButton);

        final View startView = container.findViewById(R.id.action_home);
        // Home clicks go straight to the navigation delegate, with no tab involved.
        startView.setOnClickListener(v -> activityDelegate.onHome());
        // The observer is registered through owner; its second argument differs from the one
        // TopToolbarPhone passes for its home button.
        OmniBarButtonResolver.homeButtonVisible.observe(owner, new ViewVisibilityObserver(startView, 0));
    }

    @Override
    @NonNull
    public final ToolbarHandler createToolbarHandler() {
        // The handler gets the container and a visibility listener on its tab_bar view.
        return new TabletContentActions(container,
                new TabletBarBase.VisibilityListener(container.findViewById(R.id.tab_bar)));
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
    public final PageMenuPopupHelper createMenu(@NonNull DelegatingSupplier supplier,
            @NonNull SwitchProvider switchProvider, @NonNull MenuAnchorProvider dragAnchor,
            @NonNull TabManagerProvider handler,
            @NonNull BrowserActivity.PageMenuCallbacks callbacks) {
        return new PageMenuHandler(supplier, switchProvider, dragAnchor, handler, callbacks);
    }

    @Override
    public final View getContentView() {
        // The back button stands in as this bar's content view.
        return backButton;
    }

    @Override
    @Nullable
    public final AnchoringViewGroup.Anchor getAnchor() {
        // With no omnibox button there is no anchor; otherwise it sits left by the omnibox side
        // padding and up by 5 dp, both as negative offsets.
        OmniButtonView omnibox = state.getOmniButton();
        if (omnibox == null) {
            return null;
        }
        Resources res = omnibox.getResources();
        return new AnchoringViewGroup.Anchor(omnibox,
                -res.getDimensionPixelSize(R.dimen.omnibox_side_padding),
                -ArrayUtils.dpToPixels(5.0F, res));
    }

    @Override
    public final void onPageChanged(@NonNull Tab tab) {
        // The base update runs first; each button is then enabled only when the tab has history in
        // that direction.
        super.onPageChanged(tab);
        navButtons.backButton.setEnabled(tab.canGoBack());
        navButtons.forwardButton.setEnabled(tab.canGoForward());
    }
}
