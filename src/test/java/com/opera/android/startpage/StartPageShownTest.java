package com.opera.android.startpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
}
