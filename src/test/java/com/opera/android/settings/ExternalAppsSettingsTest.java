package com.opera.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaSwitch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
