/*
 * Base for the page menu: populateMenu hands item creation to subclasses through populateItems and
 * then marks the menu populated. Static helpers add the QR scan and customize start page items
 * with their icons. shouldShowFeed decides from the active tab, the news visibility and the
 * settings whether the feed should be shown.
 */
package com.opera.android;

import android.view.View;

import androidx.appcompat.view.menu.MenuItemImpl;

import com.browser.operb.R;
import com.opera.android.browser.Tab2;
import com.opera.android.browser.TabManager;
import com.opera.android.settings.SettingsManager;

import unnamed.NewsVisibilitySource;
import unnamed.PackageInfoCache;
import unnamed.Provider4;
import unnamed.Supplier2;
import unnamed.SwitchProvider;
import unnamed.TabMenuSource;

public abstract class PageMenuPopupHelper extends ContextMenuPopupHelper {
    /**
     * Suppliers are read on every shouldShowFeed call, not cached.
     */
    public final Supplier2<SettingsManager> settingsManager;
    public final Provider4<PackageInfoCache> packageInfoCache;
    public final NewsVisibilitySource newsVisibility;
    public final Supplier2<TabManager> tabManager;
    public final PopupMenuHost popupMenuHost;

    public interface PopupMenuHost extends ToolbarButtons.ToolbarCallbacks {
    }

    public PageMenuPopupHelper(DelegatingSupplier delegatingSupplier, SwitchProvider switchProvider, NewsVisibilitySource newsVisibilitySource, Supplier2<TabManager> tabManagerSupplier, PopupMenuHost popupMenuHost) {
        this.settingsManager = delegatingSupplier;
        this.packageInfoCache = switchProvider;
        this.newsVisibility = newsVisibilitySource;
        this.tabManager = tabManagerSupplier;
        this.popupMenuHost = popupMenuHost;
    }

    public static void addScanQrItem(TabMenuSource.Menu menu) {
        ((MenuItemImpl) menu.add(0, R.id.page_menu_scan_qr, 0, R.string.shortcut_scan_qr_code)).setIcon(R.drawable.ic_material_qr_code);
    }

    public static void addCustomizeStartPageItem(TabMenuSource.Menu menu) {
        ((MenuItemImpl) menu.add(0, R.id.page_menu_customize_start_page, 0, R.string.customize_start_page)).setIcon(R.drawable.ic_material_tune);
    }

    @Override
    public final void populateMenu(TabMenuSource tabMenuSource, View view) {
        TabMenuSource.Menu menu = tabMenuSource.menu;
        populateItems(menu, view);
        // Set after populateItems, replacing the false value that show sets before populating.
        tabMenuSource.setPopulated(true);
    }

    public abstract void populateItems(TabMenuSource.Menu menu, View view);

    /**
     * A private active tab always gives false. Otherwise visible news gives true; failing that,
     * the result needs speed dial enabled and hasSecurityFlag true for the package info cache
     * value. A null tab manager or active tab counts as not private.
     */
    public final boolean shouldShowFeed() {
        boolean privateTab;
        Tab2 tab2;
        TabManager tabManager = this.tabManager.get();
        if (!(tabManager == null || (tab2 = tabManager.activeTab) == null || !tab2.isPrivate())) {
            privateTab = true;
        } else {
            privateTab = false;
        }
        if (privateTab) {
            return false;
        }
        if (this.newsVisibility.getVisibility().getValue().isVisible()) {
            return true;
        }
        Supplier2<SettingsManager> settingsManager = this.settingsManager;
        return settingsManager.get().isSpeedDialEnabled() && settingsManager.get().hasSecurityFlag(this.packageInfoCache.get());
    }
}
