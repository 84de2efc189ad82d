package com.opera.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.browser.ChromiumTab;
import com.opera.android.browser.chromium.ChromiumAdDelegate;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DeepLinkRouter;
import unnamed.RemoteConfigType;

/**
 * Once the acceptable-ads list has been pushed, the first ads the engine blocks on a page of a
 * regular tab bring the ad-block promo sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class AdBlockPromoSheetTest {
    @Rule public final BrowserUser user = new BrowserUser();

    /** Whether the latest dialog (a sheet's host) is up and shows the text. */
    public static boolean sheetShows(CharSequence text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && showsText(dialog.getWindow().getDecorView(), text);
    }

    static boolean showsText(View view, CharSequence text) {
        if (view instanceof TextView && text.toString().equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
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
    public void blockedAdsOnAPageBringThePromoSheet() throws Exception {
        // The user has seen the start page's wallpaper onboarding sheet already (it would come first in the queue).
        GeneralPrefs.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).sharedPreferences.edit()
                .putBoolean("startpage.wallpaper_selector_shown", true).apply();
        BrowserActivity activity = user.start();
        // The engine hands over the pushed acceptable-ads list (a URL list section, then the CSS patch).
        PushedContentHandler.nativeChannelUpdate(RemoteConfigType.ACCEPTABLE_ADS.code, 4, new byte[] {0, 0, 0, 1, 'a', 'b'});
        PushedContentHandler pushed = OperaApplication.fromActivity(activity).getPushedContentHandler();
        for (int i = 0; i < 500 && pushed.getVersion(RemoteConfigType.ACCEPTABLE_ADS) == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The user has ad blocking on (the settings' switch).
        OperaApplication.fromActivity(activity).getSettingsManager().setAdBlocking(true);
        activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        activity.getActiveTab().loadUrl("https://example.com/");
        String title = activity.getString(R.string.adblock_promo_title);
        assertFalse(sheetShows(title));

        // The engine reports three ads blocked on the page.
        ChromiumAdDelegate.onAdBlocked(ChromiumTab.getContentFor(activity.getActiveTab()), 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheetShows(title));
        assertTrue(GeneralPrefs.getInstance(activity).prefs.getBoolean("ad.block.onboarding.shown", false));
    }
}
