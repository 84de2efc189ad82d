package com.opera.android.settings;

import static org.junit.Assert.assertTrue;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.SiteSettingsController;

/** The browser's site settings controller opens the all-sites page over the browser. */
@RunWith(RobolectricTestRunner.class)
public class SiteSettingsTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void theAllSitesRowOpensItsPage() {
        BrowserActivity activity = user.start();
        activity.getService(SiteSettingsController.class).openAllSites();
        ShadowLooper.idleMainLooper();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container)
                instanceof AllSitesFragment);
    }
}
