package com.opera.android.rateus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.browser.operb.R;
import com.opera.android.AdBlockPromoSheetTest;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.browser.ChromiumTab;
import com.opera.android.browser.chromium.ChromiumAdDelegate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DeepLinkRouter;
import unnamed.StatsManager;
import unnamed.StatsStore;

/**
 * Once the browser has been used enough (75 page loads in all, 10 blocked ads, three pages this
 * time, 20 hours since the install), the rate-us dialog asks for a rating and tells how many ads
 * were blocked.
 */
@RunWith(RobolectricTestRunner.class)
public class RateDialogPromptTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void enoughUseBringsTheRateDialogWithTheBlockedAdsCount() {
        BrowserActivity activity = user.start();
        activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        activity.getActiveTab().loadUrl("https://example.com/");
        shadowOf(Looper.getMainLooper()).idle();
        // The engine blocks twelve ads on the page.
        ChromiumAdDelegate.onAdBlocked(ChromiumTab.getContentFor(activity.getActiveTab()), 12);
        // The page loads of earlier use, as the usage counters keep them (no code of this build counts them).
        StatsStore.getInstance(activity).preferences.get().edit().putInt("TOTAL_PAGE_LOADS", 81).apply();
        // The dialog tells all the ads blocked so far (this run's earlier tests blocked some too).
        int blocked = (int) StatsManager.getInstance(activity).getAdBlockCount();
        String told = activity.getResources().getQuantityString(R.plurals.rate_title_ads_blocked, blocked, blocked,
                activity.getString(R.string.app_name_title));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdBlockPromoSheetTest.sheetShows(told));

        for (String page : new String[] {"https://example.com/news", "https://example.com/sports"}) {
            activity.getActiveTab().loadUrl(page);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(AdBlockPromoSheetTest.sheetShows(told));
    }
}
