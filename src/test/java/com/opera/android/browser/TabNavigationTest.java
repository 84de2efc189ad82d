package com.opera.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A tab's navigation: typed addresses, the system back, the page menu's navigation row and load progress. */
@RunWith(RobolectricTestRunner.class)
public class TabNavigationTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void typedAddressIsFixedUpAndSystemBackGoesBack() {
        BrowserActivity activity = user.start();
        BrowserTab tab = user.type("https://example.com/one");
        List<Long> progress = followProgress(activity);
        user.type("example.net/three");
        assertEquals("http://example.net/three", tab.getUrl());
        // The load's progress reached the tab's observers, up to its end.
        assertEquals(Long.valueOf(100), progress.get(progress.size() - 1));

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("https://example.com/one", tab.getUrl());
    }

    /** A private tab (from the app's new private tab shortcut) keeps the address typed in it. */
    @Test
    public void addressTypedInAPrivateTabOpensInIt() {
        BrowserActivity activity = user.start(new Intent("com.opera.android.action.NEW_PRIVATE_TAB")
                .setClass(RuntimeEnvironment.getApplication(), BrowserActivity.class));
        Tab tab = activity.getActiveTab();
        assertTrue(tab.isIncognito());
        user.type("https://example.com/private");
        assertEquals(1, activity.getTabManager().getTabCount(true));
        assertEquals(tab, activity.getActiveTab());
        assertEquals("https://example.com/private", tab.getUrl());
    }

    /** The page menu (the address bar's right button on a page) reloads the page; the bottom bar goes back and forward (BottomNavigationBarTest). */
    @Test
    public void pageMenusReloadRowReloadsThePage() {
        BrowserActivity activity = user.start();
        BrowserTab tab = user.type("https://example.com/two");
        List<Long> progress = followProgress(activity);
        BrowserUser.tap(activity.findViewById(R.id.omnibox_right_button));
        user.pick(activity.getString(R.string.tooltip_reload_button));
        assertTrue(!activity.pageMenu.isShowing());
        assertEquals("https://example.com/two", tab.getUrl());
        assertEquals(Long.valueOf(100), progress.get(progress.size() - 1));

        // Its Desktop site switch shows the page's desktop mode, which it turns on.
        assertFalse(desktopSwitch(activity).isChecked());
        user.pick(activity.getString(R.string.desktop_site));
        assertTrue(desktopSwitch(activity).isChecked());
    }

    /** The page menu, opened, and its Desktop site switch. */
    private static androidx.appcompat.widget.SwitchCompat desktopSwitch(BrowserActivity activity) {
        BrowserUser.tap(activity.findViewById(R.id.omnibox_right_button));
        return activity.pageMenu.getActiveMenu().menu.findItem(R.id.page_menu_desktop_site).getActionView().findViewById(R.id.item_switch);
    }

    /** The load progress the active tab's observers hear. */
    private static List<Long> followProgress(BrowserActivity activity) {
        List<Long> progress = new ArrayList<>();
        activity.getTabManager().addTabObserver(new EmptyTabObserver() {
            @Override
            public void onProgressChanged(BrowserTab changed, long value) {
                progress.add(value);
            }
        });
        return progress;
    }
}
