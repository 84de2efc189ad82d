/*
 * Fills and handles the page popup menu. It offers customize start page when there is no active
 * tab or the tab isn't secure, QR scan when the device has a camera, and reload when the feed is
 * shown. With none of the three, a single disabled reload item is added. Clicks on reload, scan
 * and customize go to the BrowserActivity listener held as popupMenuHost.
 */
package com.opera.android;

import android.hardware.Camera;
import android.view.MenuItem;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.browser.Tab2;
import com.opera.android.browser.TabManager;

import unnamed.TabMenuSource;
import unnamed.NewsVisibilitySource;
import unnamed.TabManagerProvider;
import unnamed.SwitchProvider;

public final class PageMenuHandler extends PageMenuPopupHelper {
    public PageMenuHandler(
            DelegatingSupplier backAction,
            SwitchProvider switchProvider,
            NewsVisibilitySource settingsProvider,
            TabManagerProvider tabManagerProvider,
            BrowserActivity.PageMenuCallbacks listener) {
        super(backAction, switchProvider, settingsProvider, tabManagerProvider, listener);
    }

    @Override
    public final void populateItems(TabMenuSource.Menu menu, View anchor) {
        TabManager tabManager = this.tabManager.get();
        Tab2 activeTab = tabManager == null ? null : tabManager.activeTab;
        boolean showCustomize = activeTab == null || !activeTab.isSecure();
        boolean showScanQr = Camera.getNumberOfCameras() > 0;
        boolean showRefresh = this.shouldShowFeed();
        if (showCustomize || showScanQr || showRefresh) {
            if (this.isAnchorInLowerHalf(anchor)) {
                if (showCustomize) {
                    addCustomizeStartPageItem(menu);
                }
                if (showScanQr) {
                    addScanQrItem(menu);
                }
                if (showRefresh) {
                    PageMenuHandler.addReloadItem(menu, true);
                }
            } else {
                if (showRefresh) {
                    PageMenuHandler.addReloadItem(menu, true);
                }
                if (showScanQr) {
                    addScanQrItem(menu);
                }
                if (showCustomize) {
                    addCustomizeStartPageItem(menu);
                }
            }
        } else {
            PageMenuHandler.addReloadItem(menu, false);
        }
    }

    /**
     * Adds reload with group 0 and order 0; the cast expects the menu to hand back MenuItemImpl
     * items. With enable false the item shows but can't be chosen.
     */
    public static void addReloadItem(TabMenuSource.ItemMenu menu, boolean enable) {
        androidx.appcompat.view.menu.MenuItemImpl item = (androidx.appcompat.view.menu.MenuItemImpl)menu.add(0, R.id.page_menu_reload, 0, R.string.tooltip_reload_button);
        item.setIcon(R.drawable.ic_material_refresh);
        item.setEnabled(enable);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        PopupMenuHost listener = this.popupMenuHost;
        if (id == R.id.page_menu_reload) {
            ((BrowserActivity.ReloadHandler) listener).reload();
            return true;
        }
        if (item.getItemId() == R.id.page_menu_scan_qr) {
            BrowserActivity activity = ((BrowserActivity.PageMenuListener) listener).outer;
            activity.barcodeScanner.launch(activity.barcodeScanRequest);
            return true;
        }
        if (item.getItemId() == R.id.page_menu_customize_start_page) {
            BrowserActivity.PageMenuListener menuListener = (BrowserActivity.PageMenuListener) listener;
            menuListener.outer.showStartPageCustomization(true);
            return true;
        }
        return false;
    }
}
