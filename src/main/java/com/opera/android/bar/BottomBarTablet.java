/*
 * A tablet bottom bar that reuses TabletBarBase's tab strip and buttons but supplies its own parts
 * through factory methods. Those parts are a PhabletAppbar toolbar handler that shows or hides the
 * tab strip as the bar's offset changes, a BasicOmniBoxState presenter and a PageMenuController2
 * menu. It reports no anchor and no content view.
 */
package com.opera.android.bar;

import android.view.View;
import android.view.ViewGroup;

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
import unnamed.TabManagerProvider;
import unnamed.MenuAnchorProvider;
import androidx.lifecycle.LifecycleOwner;
import unnamed.SwitchProvider;
import unnamed.SystemInsets;
import unnamed.ToolbarHandler;

public class BottomBarTablet extends TabletBarBase {
	
	public BottomBarTablet(
			OmniBar.BarFactory barFactory, TabManager tabManager,
			ViewGroup bar, BottomBar bottomBar,
			BrowserActivity.BrowserCallbacks browserCallbacks,
			SystemInsets systemInsets,
			NotificationController notificationController,
			LifecycleOwner lifecycleOwner) {
		super(barFactory, tabManager,
			  bar, bottomBar, browserCallbacks, systemInsets,
			  notificationController, lifecycleOwner);
	}

	@Override
	public final ToolbarHandler createToolbarHandler() {
		var container = this.container;
		var view = container.findViewById(R.id.tab_bar);
		// The listener makes tab_bar INVISIBLE when the offset progress is exactly 0 and VISIBLE
		// for any other value.
		var visibilityListener = new VisibilityListener(view);
		return new PhabletAppbar(container, visibilityListener);
	}

	@Override
	public OmniBarButtonResolver createPresenter(
			OmniBoxRoot root, VpnController vpnController,
			androidx.lifecycle.Lifecycle lifecycle, SearchEngineManager urlFormatter,
			SettingsManager settings, BrowserActivity.ButtonListener browserCallbacks) {
		return new BasicOmniBoxState(root, vpnController, lifecycle, urlFormatter, settings, browserCallbacks);
	}

	@Override
	public final PageMenuPopupHelper createMenu(
			DelegatingSupplier tabSupplier, SwitchProvider feedSupplier,
			MenuAnchorProvider feedMenuDialog, TabManagerProvider addActionDialog,
			BrowserActivity.PageMenuCallbacks menuCallbacks) {
		// As on the phablet toolbar, the menu gets the shared homeButtonVisible state (its tab row's home button).
		return new PageMenuController2(tabSupplier, feedSupplier,
									   feedMenuDialog, addActionDialog, OmniBarButtonResolver.homeButtonVisible, menuCallbacks);
	}

	@Override
	public AnchoringViewGroup.Anchor getAnchor() {
		return null;
	}

	@Override
	public final View getContentView() {
		return null;
	}
}
