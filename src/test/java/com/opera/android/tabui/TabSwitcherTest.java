package com.opera.android.tabui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.DialogInterface;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.PrivateTabsBroadcastReceiver;
import com.opera.android.browser.TabManager;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DeepLinkRouter;

/** The tab button's action opens the tab gallery; switching and closing tabs there act on the tab manager. */
@RunWith(RobolectricTestRunner.class)
public class TabSwitcherTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void galleryFromTheTabButtonSwitchesAndClosesTabs() {
        BrowserActivity activity = user.start();
        TabManager manager = activity.getTabManager();
        BrowserTab first = activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        activity.openNewTab(false, first, false, DeepLinkRouter.Typed);

        // The engine stand-in finishes the new tabs' loads on the main thread.
        ShadowLooper.idleMainLooper();

        activity.toolbarActions.showTabs();
        ShadowLooper.idleMainLooper();
        TabGalleryController controller = activity.getTabGalleryController();
        assertEquals(View.VISIBLE, controller.container.getVisibility());

        // The strip scrolled to the first tab, then its tab count button: the centred tab becomes active.
        controller.manager.showTab(manager.getTabs().indexOf(first));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        controller.toolbar.tabCountButton.performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertSame(first, manager.activeTab);
        assertEquals(View.GONE, controller.container.getVisibility());

        // The gallery's modes and menu show their words; the menu's Close all tabs, confirmed; then a private tab, whose
        // notification offers to close it.
        activity.toolbarActions.showTabs();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertNotNull(BrowserUser.withText(controller.container, "Tabs"));
        assertNotNull(BrowserUser.withText(controller.container, "Private tabs"));
        java.util.ArrayList<View> menuButton = new java.util.ArrayList<>();
        controller.container.findViewsWithText(menuButton, "Menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        BrowserUser.tap(menuButton.get(0));
        user.pick("Close all tabs");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, manager.getTabCount());
        controller.container.menuCallback.onMenuItemClick(new RoboMenuItem(R.id.tab_menu_add_tab_normal));
        controller.container.menuCallback.onMenuItemClick(new RoboMenuItem(R.id.tab_menu_add_tab_private));
        assertEquals(1, manager.getTabCount(true));
        android.app.Notification notification = shadowOf(activity.getSystemService(NotificationManager.class))
                .getNotification(R.id.private_tabs_notification);

        // A page opened in it, the notification's tap closes the private tabs, back to the regular one.
        user.type("https://example.com/private");
        user.draw();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The gallery's + beside a private tab opens another private tab.
        activity.toolbarActions.showTabs();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        BrowserUser.tap(controller.container.findViewById(R.id.tab_menu_add_tab));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(2, manager.getTabCount(true));
        new PrivateTabsBroadcastReceiver().onReceive(activity, shadowOf(notification.contentIntent).getSavedIntent());
        ShadowLooper.idleMainLooper();
        user.draw();
        assertEquals(0, manager.getTabCount(true));
        assertEquals(false, activity.getActiveTab().isIncognito());
    }

    @Test
    public void galleryPlusHasWordsAndItsCountFollowsTheTabs() {
        BrowserActivity activity = user.start();
        View tabsButton = activity.findViewById(R.id.bottom_navigation_bar_tab_count_button);
        BrowserUser.tap(tabsButton);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        TabGalleryController controller = activity.getTabGalleryController();
        assertEquals("1", String.valueOf(controller.toolbar.tabCountButton.getContentDescription()));

        // The + by its words opens a tab and leaves the gallery; opened again, its count says two.
        java.util.ArrayList<View> plus = new java.util.ArrayList<>();
        controller.container.findViewsWithText(plus, "New tab", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        BrowserUser.tap(plus.get(0));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(2, activity.getTabManager().getTabCount());
        BrowserUser.tap(tabsButton);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals("2", String.valueOf(controller.toolbar.tabCountButton.getContentDescription()));
    }

    @Test
    public void afterSwitchingFromPrivateTabsTheMenuStillOpens() {
        BrowserActivity activity = user.start();
        activity.toolbarActions.showTabs();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        BrowserUser.tap(activity.findViewById(R.id.tab_menu_menu_button));
        user.pick("New private tab");
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        // Back in the gallery, its Tabs button scrolls the strip to the regular tabs; once there, the menu opens.
        activity.toolbarActions.showTabs();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        TabGalleryController controller = activity.getTabGalleryController();
        BrowserUser.tap(BrowserUser.withText(controller.container, "Tabs"));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        BrowserUser.tap(activity.findViewById(R.id.tab_menu_menu_button));
        user.pick("Close all tabs");
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void afterThePrivateTabsCloseTheRegularTabGoesBack() {
        BrowserActivity activity = user.start();
        user.type("https://example.com/regular");
        activity.toolbarActions.showTabs();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        BrowserUser.tap(activity.findViewById(R.id.tab_menu_menu_button));
        user.pick("New private tab");
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        android.app.Notification notification = shadowOf(activity.getSystemService(NotificationManager.class))
                .getNotification(R.id.private_tabs_notification);
        new PrivateTabsBroadcastReceiver().onReceive(activity, shadowOf(notification.contentIntent).getSavedIntent());
        ShadowLooper.idleMainLooper();

        // The regular tab's page is shown again: the system back steps back to its start page.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("operaui://startpage", activity.getActiveTab().getUrl());
    }
}
