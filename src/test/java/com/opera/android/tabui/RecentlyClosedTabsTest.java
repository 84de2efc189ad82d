package com.opera.android.tabui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.RecentlyClosedTabs;
import com.opera.android.browser.TabManager;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DeepLinkRouter;

/** Closed tabs are kept (their history in a state file): the gallery's menu offers them, and a row of the sheet reopens one. */
@RunWith(RobolectricTestRunner.class)
public class RecentlyClosedTabsTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void closedTabsAreListedAndOneReopensWithItsHistory() {
        BrowserActivity activity = user.start();
        TabManager manager = activity.getTabManager();
        String[] urls = {"https://example.com/one", "https://example.com/two", "https://example.com/three"};
        for (String url : urls) {
            activity.openNewTab(false, null, false, DeepLinkRouter.Typed).loadUrl(url);
            ShadowLooper.idleMainLooper();
        }
        BrowserTab second = (BrowserTab) manager.getTabs().get(manager.getTabs().size() - 2);
        second.loadUrl("https://example.com/two/next");
        ShadowLooper.idleMainLooper();

        // The gallery's menu: with nothing closed yet it has no "Recently closed" row.
        activity.toolbarActions.showTabs();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        TabGalleryController controller = activity.getTabGalleryController();
        TabGalleryContainer container = controller.container;
        controller.toolbar.findViewById(R.id.tab_menu_menu_button).performClick();
        assertNull(container.menuCallback.popupMenu.menu.findItem(R.id.tab_menu_recently_closed));
        container.menuCallback.dismissIfShowing();

        // Close all tabs, then a new tab from the menu.
        container.menuCallback.onMenuItemClick(new RoboMenuItem(R.id.tab_menu_close_all_tabs));
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        container.menuCallback.onMenuItemClick(new RoboMenuItem(R.id.tab_menu_add_tab_normal));
        ShadowLooper.idleMainLooper();
        assertEquals(1, manager.getTabCount());

        // The closed pages (the start page's tab too) are kept, the last closed first, each tab's history in its state file.
        RecentlyClosedTabs closed = manager.recentlyClosedTabs;
        assertEquals(4, closed.recentlyClosed.size());
        assertEquals("https://example.com/three", closed.recentlyClosed.getFirst().url);
        // The state files are written off the main thread.
        File state = RecentlyClosedTabs.getStateFile(activity, second.getId());
        assertTrue(await(() -> state.exists() ? state : null).exists());

        // The new tab closed the gallery: it opens again, its menu with the row.
        activity.toolbarActions.showTabs();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        controller.toolbar.findViewById(R.id.tab_menu_menu_button).performClick();
        assertEquals("Recently closed", container.menuCallback.popupMenu.menu.findItem(R.id.tab_menu_recently_closed).getTitle().toString());
        container.menuCallback.onMenuItemClick(container.menuCallback.popupMenu.menu.findItem(R.id.tab_menu_recently_closed));
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.recent_tabs_recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(4, list.getAdapter().getItemCount());

        // The second row is the tab of /two: it comes back from its state file, at its last page.
        View row = list.getChildAt(1);
        row.performClick();
        // The state file is read off the main thread; the reopened tab becomes the active one and
        // loads its page (about:blank until then).
        String reopened = await(() -> manager.getTabCount() == 2 && !"about:blank".equals(manager.activeTab.getUrl())
                ? manager.activeTab.getUrl() : null);
        assertEquals("https://example.com/two/next", reopened);
        assertEquals(3, closed.recentlyClosed.size());

        // The sheet again: its Remove all button empties the list.
        activity.toolbarActions.showTabs();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        controller.toolbar.findViewById(R.id.tab_menu_menu_button).performClick();
        container.menuCallback.onMenuItemClick(container.menuCallback.popupMenu.menu.findItem(R.id.tab_menu_recently_closed));
        ShadowLooper.idleMainLooper();
        java.util.ArrayList<View> removeAll = new java.util.ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(removeAll, "Remove all", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        BrowserUser.tap(removeAll.get(0));
        assertTrue(closed.recentlyClosed.isEmpty());
    }

    @Test
    public void aClosedRowsMenuByItsWordReopensThePageInAPrivateTab() {
        BrowserActivity activity = user.start();
        user.type("https://example.com/kept");
        View tabsButton = activity.findViewById(R.id.bottom_navigation_bar_tab_count_button);
        BrowserUser.tap(tabsButton);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        TabGalleryController controller = activity.getTabGalleryController();
        BrowserUser.tap(controller.toolbar.menuButton);
        user.pick("Close all tabs");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        BrowserUser.tap(controller.toolbar.menuButton);
        user.pick("Recently closed");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        sheet.layout(0, 0, 1000, sheet.getMeasuredHeight());

        // The row's menu button by its word, then Open in private tab.
        java.util.ArrayList<View> menu = new java.util.ArrayList<>();
        sheet.findViewById(R.id.recent_tabs_recycler).findViewsWithText(menu, "Menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        BrowserUser.tap(menu.get(0));
        user.pick("Open in private tab");
        ShadowLooper.idleMainLooper();
        TabManager manager = activity.getTabManager();
        assertEquals(1, manager.getTabCount(true));
        assertEquals("https://example.com/kept", manager.activeTab.getUrl());
    }

    private static <T> T await(Supplier<T> found) {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            T value = found.get();
            if (value != null) return value;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("not reached in time");
    }
}
