package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.browser.operb.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Links handed to the browser: an app deep link (ofa:) is carried out by its handler instead of
 * being loaded as a page, one that does not parse opens nothing, and a browser page (opera:) asked
 * for by a search opens in a tab.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRoutesTest {
    @Rule public final BrowserUser user = new BrowserUser();

    static void view(ActivityController<BrowserActivity> browser, String link) {
        browser.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The preferences outlive the test (GeneralPrefs keeps one instance a run): the seen sheet is put back as it was. */
    private final boolean wallpaperSheetSeen = GeneralPrefs.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
            .sharedPreferences.getBoolean("startpage.wallpaper_selector_shown", false);

    @After
    public void putBackTheWallpaperSheet() {
        GeneralPrefs.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).sharedPreferences.edit()
                .putBoolean("startpage.wallpaper_selector_shown", wallpaperSheetSeen).apply();
    }

    @Test
    public void deepLinksRunTheirHandlersAndBrowserPagesOpenInATab() {
        // The user has seen the start page's wallpaper onboarding sheet already (it would come first in the queue).
        GeneralPrefs.getInstance(RuntimeEnvironment.getApplication()).sharedPreferences.edit()
                .putBoolean("startpage.wallpaper_selector_shown", true).apply();
        user.start();
        ActivityController<BrowserActivity> browser = user.started;
        shadowOf(Looper.getMainLooper()).idle();
        int tabs = browser.get().getTabManager().getTabCount();

        // The default-browser view: the prompt to make the browser the default one.
        view(browser, "ofa://ui/default_browser_view");
        assertTrue(AdBlockPromoSheetTest.sheetShows(browser.get().getString(R.string.default_browser_main_text,
                browser.get().getString(R.string.app_name_title))));
        // Shake'n'Win's link starts its launch, with the link's path.
        view(browser, "ofa://ui/shake_and_win?path=%2Fdaily");
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("ACTION_OPEN_SHAKE_WIN_UI", launch.getAction());
        assertEquals("/daily", launch.getStringExtra("PATH"));
        // (Browser windows of earlier tests in this run hear the bus too and start theirs.)
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // A link that ends in '/' does not parse: nothing opens, not even a page.
        view(browser, "ofa://ui/");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(tabs, browser.get().getTabManager().getTabCount());

        // A browser page asked for by a search opens in a new tab.
        browser.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "opera://news"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(browser.get().getTabManager().getTabCount() > tabs);
        assertEquals("opera://news", browser.get().getActiveTab().getUrl());
    }
}
