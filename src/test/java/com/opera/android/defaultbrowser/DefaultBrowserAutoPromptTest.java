package com.opera.android.defaultbrowser;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.browser.operb.R;
import com.opera.android.AdBlockPromoSheetTest;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.PushedContentHandler;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.InstallTimeStore;
import unnamed.PackageInfoCache;
import unnamed.RemoteConfigType;

/**
 * A day after the install, on the third time the browser comes to the foreground, the automatic
 * prompt asks to make it the default browser.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultBrowserAutoPromptTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void thirdReturnToTheForegroundBringsThePrompt() throws Exception {
        // The pushed feature set has the default-browser prompt's bit (2048).
        boolean[] taken = new boolean[1];
        PackageInfoCache.getInstance(RuntimeEnvironment.getApplication()).update(RemoteConfigType.OFA_FEATURES, 1,
                new PushedContentHandler.BytesStream(new byte[] {0, 0, 8, 0}), result -> taken[0] = true);
        while (!taken[0]) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The browser was installed two days ago (its install record).
        long twoDaysAgo = System.currentTimeMillis() - Duration.ofDays(2).toMillis();
        ((InstallTimeStore.PreferencesSource) InstallTimeStore.getInstance(RuntimeEnvironment.getApplication()).store).prefs.edit()
                .putString("persistent.installTime", "[" + twoDaysAgo + "," + twoDaysAgo + ",\"\"]").commit();
        user.start();
        ActivityController<BrowserActivity> browser = user.started;
        String text = browser.get().getString(R.string.default_browser_main_text, browser.get().getString(R.string.app_name_title));

        browser.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdBlockPromoSheetTest.sheetShows(text));
        browser.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdBlockPromoSheetTest.sheetShows(text));
    }
}
