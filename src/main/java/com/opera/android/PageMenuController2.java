package com.opera.android;

import android.hardware.Camera;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuItemImpl;

import com.browser.operb.R;
import com.opera.android.browser.Tab2;
import com.opera.android.browser.TabManager;

import unnamed.MenuCallback;
import unnamed.MutableNonNullLiveData;
import unnamed.NonNullLiveData;
import unnamed.NewsVisibilitySource;
import unnamed.SwitchProvider;
import unnamed.TabManagerProvider;
import unnamed.TabMenuSource;
import unnamed.ToolbarButtonsBinding;

/**
 * Popup page menu that handles the QR-scan and customize-start-page items, and builds the item
 * list around the tab navigation row.
 */
public final class PageMenuController2 extends PageMenuPopupHelper {

	public final NonNullLiveData<Boolean> startPageEnabled;

	public PageMenuController2(
			DelegatingSupplier showBookmarks,
			SwitchProvider showDownloads,
			NewsVisibilitySource settings,
			TabManagerProvider tabManager,
			MutableNonNullLiveData startPageEnabled,
			BrowserActivity.PageMenuCallbacks listener) {
		super(showBookmarks, showDownloads, settings, tabManager, listener);
		this.startPageEnabled = startPageEnabled;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		int itemId = item.getItemId();
		PopupMenuHost listener = this.popupMenuHost;
		// The listener is cast to BrowserActivity.MenuHost, so this controller only works with
		// that host type; any other host throws ClassCastException.
		if (itemId == R.id.page_menu_scan_qr) {
			BrowserActivity activity = ((BrowserActivity.MenuHost) listener).activity;
			activity.barcodeScanner.launch(activity.barcodeScanRequest);
			return true;
		}
		if (item.getItemId() == R.id.page_menu_customize_start_page) {
			BrowserActivity.MenuHost menuHost = (BrowserActivity.MenuHost) listener;
			menuHost.getClass();
			int flags = BrowserActivity.FLAGS;
			menuHost.activity.setCustomizeVisible(true);
			return true;
		}
		// Any other item, including the tab navigation row and dividers, is left for other
		// handlers.
		return false;
	}

	@Override
	public void populateItems(TabMenuSource.Menu builder, View anchor) {
		TabManager tabManager = this.tabManager.get();
		Tab2 activeTab;
		// With no tab manager or no active tab, the page counts as not secure, so the customize
		// item is shown.
		boolean secureTab = (tabManager != null && (activeTab = tabManager.activeTab) != null
				&& activeTab.isSecure());
		boolean showCustomizeStartPage = !secureTab;
		boolean showScanQr = (Camera.getNumberOfCameras() > 0);
		// True when at least one of the two optional items is shown; the divider is added only
		// then.
		boolean hasIcons = !(!showCustomizeStartPage && !showScanQr);

		// The item order is reversed when the menu is opened from the toolbar.
		if (isAnchorInLowerHalf(anchor)) {
			if (showCustomizeStartPage)
				PageMenuPopupHelper.addCustomizeStartPageItem(builder);
			if (showScanQr)
				PageMenuPopupHelper.addScanQrItem(builder);
			if (hasIcons) {
				// Id 0 with a disabled state, so the divider row can never be picked as a click
				// target.
				MenuItemImpl divider = builder.add(0, 0, 0, "");
				divider.setActionView(R.layout.divider_horizontal);
				divider.setEnabled(false);
			}
			// The toolbar order mirrors the other order: the tab navigation row goes last here and
			// first below.
			addTabNavigationItem(builder);
		}
		else {
			addTabNavigationItem(builder);
			if (hasIcons) {
				MenuItemImpl divider = builder.add(0, 0, 0, "");
				divider.setActionView(R.layout.divider_horizontal);
				divider.setEnabled(false);
			}
			if (showScanQr)
				PageMenuPopupHelper.addScanQrItem(builder);
			if (showCustomizeStartPage)
				PageMenuPopupHelper.addCustomizeStartPageItem(builder);
		}
	}

	public void addTabNavigationItem(TabMenuSource.Menu builder) {
		// The row itself is disabled; its content comes from the inflated action view.
		MenuItemImpl item = builder.addItem(0, R.id.page_menu_tab_navigation, 0, "");
		item.setActionView(R.layout.page_menu_tab_navigation);
		item.setEnabled(false);
		ToolbarButtonsBinding holder = ToolbarButtonsBinding.bind(item.getActionView());
		TabManager tabManager = this.tabManager.get();
		// Without a tab manager the row is still added, but its holder is left unbound.
		if (tabManager != null) {
			new ToolbarButtons(tabManager, holder,
					this::shouldShowFeed, this.popupMenuHost,
					new MenuCallback(this, 3), startPageEnabled);
		}
	}

}
