package com.opera.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaSwitch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.EventBus;
import unnamed.SitesChangedEvent;

/** Settings > Privacy and security > Site settings > External apps: its switch shows the page menu's Open in app, or not. */
@RunWith(RobolectricTestRunner.class)
public class ExternalAppsSettingsTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void openInAppSwitchStoresItsSetting() {
        SettingsManager settings = OperaApplication.fromContext(user.start()).getSettingsManager();
        BrowserUser.tap(BrowserUser.withText(user.openMainMenu(), "Settings"));
        for (String row : new String[] {"Privacy and security", "Site settings", "External apps"}) {
            BrowserUser.tap(BrowserUser.withText(user.shown(Fragment.class).getView(), row));
        }
        user.draw();
        OperaSwitch toggle = user.shown(ExternalAppsSettingsFragment.class).getView().findViewById(R.id.app_shortcut_toggle);
        assertEquals("Open in app", toggle.caption.getText().toString());
        assertNotEquals(0, toggle.caption.getWidth());
        boolean shown = settings.getBooleanPref("page_menu_show_open_in_external_app");
        BrowserUser.tap(toggle);
        assertEquals(!shown, settings.getBooleanPref("page_menu_show_open_in_external_app"));
    }

    @Test
    public void screenTurnedRightAfterASiteChangeLeavesThePageWithoutACrash() {
        user.start();
        BrowserUser.tap(BrowserUser.withText(user.openMainMenu(), "Settings"));
        for (String row : new String[] {"Privacy and security", "Site settings", "External apps"}) {
            BrowserUser.tap(BrowserUser.withText(user.shown(Fragment.class).getView(), row));
        }
        ExternalAppsSettingsFragment page = user.shown(ExternalAppsSettingsFragment.class);
        // A site's permissions change, and the screen turns before the page's list reloads (it threw: the reload ran on no list).
        EventBus.post(new SitesChangedEvent("example.com"));
        user.started.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(page.getView());
    }
}
