package com.opera.android.startpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.browser.BrowserTab;
import com.opera.android.feed.FeedController3;
import com.opera.android.feed.FeedStartPage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After start the first tab shows the start page, built by the feed's page factory; its customize button opens its settings. */
@RunWith(RobolectricTestRunner.class)
public class StartPageShownTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void firstTabShowsTheStartPage() {
        BrowserActivity activity = user.start();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.getTabManager().getTabCount());
        BrowserTab tab = (BrowserTab) activity.getActiveTab();
        assertEquals("operaui://startpage", tab.getUrl());
        assertTrue(tab.nativePage instanceof FeedController3);
        FeedController3 controller = (FeedController3) tab.nativePage;
        assertTrue(controller.page instanceof FeedStartPage);
        assertNotNull(controller.getView().getParent());

        // Its customize button opens the start page settings.
        BrowserUser.tap(activity.findViewById(com.browser.operb.R.id.startpage_customize_button));
        user.shown(unnamed.StartPageSettingsFragment.class);
    }

    /**
     * The start page settings' Speed Dial row opens the speed dial settings, whose shortcut switches stand
     * under their header's word; its Add to Speed Dial switch takes the grid's plus tile away.
     */
    @Test
    public void speedDialRowOpensItsSettingsWhosePlusSwitchTakesThePlusTileAway() {
        BrowserActivity activity = user.start();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View startPage = ((BrowserTab) activity.getActiveTab()).nativePage.getView();
        assertTrue(startPage.findViewById(com.browser.operb.R.id.favorite_plus).isShown());
        BrowserUser.tap(activity.findViewById(com.browser.operb.R.id.startpage_customize_button));
        BrowserUser.tap(user.shown(unnamed.StartPageSettingsFragment.class).getView().findViewById(com.browser.operb.R.id.settings_speed_dial));
        android.view.View page = user.shown(unnamed.SpeedDialSettingsFragment.class).getView();
        user.draw();
        assertNotNull(BrowserUser.withText(page, "Shortcuts"));
        com.opera.android.settings.SettingsManager settings = com.opera.android.OperaApplication.fromContext(activity).getSettingsManager();
        try {
            BrowserUser.tap(page.findViewById(com.browser.operb.R.id.settings_shortcut_add_to_speed_dial));
            assertFalse(settings.getBooleanPref("speed_dial.plus_button"));
            activity.onBackPressed();
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(startPage.findViewById(com.browser.operb.R.id.favorite_plus));
        } finally {
            settings.setIntSetting(1, "speed_dial.plus_button");
        }
    }
}
