package com.opera.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;
import com.opera.android.browser.ChromiumTab;
import com.opera.android.browser.chromium.ChromiumAdDelegate;
import com.opera.android.custom_views.OperaSwitch;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdSettingsFragment;
import unnamed.RemoteConfigType;
import unnamed.SettingsFragmentRequest;
import unnamed.SettingsNewFragment;
import unnamed.StatsManager;
import unnamed.TrackerBlockingFragment;

/**
 * Settings' Block ads and Block trackers rows (from the main menu's Settings): the ad blocking switch and page with
 * its options; the tracker blocking page counts the trackers the engine blocks and its excluded sites keep a site added.
 */
@RunWith(RobolectricTestRunner.class)
public class AdAndTrackerBlockingTest {
    @Rule public final BrowserUser user = new BrowserUser();

    /** Starts with the blocker's list pushed (its stored version) and opens Settings from the main menu. */
    private View openSettings(RemoteConfigType list) {
        RuntimeEnvironment.getApplication().getSharedPreferences("pushed-content-versions", 0).edit()
                .putInt(String.valueOf(list.code), 1).commit();
        user.start();
        BrowserUser.tap(BrowserUser.withText(user.openMainMenu(), "Settings"));
        return user.shown(SettingsNewFragment.class).getView();
    }

    /** The row a touch on the words reaches: the clickable view holding them (a switch row has no click listener), the page's last. */
    static View row(View view, String words) {
        if (view instanceof TextView && words.contentEquals(((TextView) view).getText()) && view.isShown()) {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            return view;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = row(((ViewGroup) view).getChildAt(i), words);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void adBlockingSwitchTurnsItOnAndItsPageKeepsItsOptions() {
        View root = openSettings(RemoteConfigType.ADBLOCK_EASYLIST);
        SettingsManager settings = OperaApplication.fromContext(user.activity).getSettingsManager();
        OperaSwitch blockAdsRow = (OperaSwitch) row(root, "Block ads");
        BrowserUser.tap(blockAdsRow.switchView);
        assertTrue(settings.getAdBlocking());

        BrowserUser.tap(blockAdsRow);
        View page = user.shown(AdSettingsFragment.class).getView();
        user.draw();
        OperaSwitch blockAds = (OperaSwitch) row(page, "Block ads");
        assertTrue(blockAds.isChecked());
        boolean acceptableAds = settings.getAcceptAcceptableAds();
        BrowserUser.tap(row(page, "Block cookie dialogs"));
        BrowserUser.tap(row(page, "Allow acceptable ads"));
        assertEquals(1, settings.getIntPref("banner_blocker"));
        assertEquals(!acceptableAds, settings.getAcceptAcceptableAds());
        BrowserUser.tap(blockAds);
        assertFalse(settings.getAdBlocking());
    }

    @Test
    public void trackerBlockingCountsBlockedTrackersAndItsExcludedSitesKeepAnAddedSite() {
        // The counts are kept by a process-wide holder: its tracker counts are put back after.
        SharedPreferences stats = (SharedPreferences) StatsManager.getInstance(RuntimeEnvironment.getApplication()).prefs.get();
        Map<String, ?> kept = new HashMap<>(stats.getAll());
        try {
            BrowserUser.tap(row(openSettings(RemoteConfigType.TRACKER_BLOCKER), "Block trackers"));
            TrackerBlockingFragment page = user.shown(TrackerBlockingFragment.class);
            user.draw();
            // Trackers the engine blocks on the active tab's page while the page is open show in its count.
            long before = StatsManager.getInstance(user.activity).getTrackerBlockCount();
            ChromiumAdDelegate.onTrackerBlocked(ChromiumTab.getContentFor(user.activity.getActiveTab()), 7);
            assertEquals(String.valueOf(before + 7), page.binding.statistics.binding.iconAndText.getText().toString());

            BrowserUser.tap(row(page.getView(), "Excluded sites"));
            SettingsFragmentRequest sites = user.shown(SettingsFragmentRequest.class);
            BrowserUser.tap(sites.getView().findViewById(R.id.fab));
            AddSiteDialog dialog = user.shown(AddSiteDialog.class);
            ((TextView) dialog.getView().findViewById(R.id.url)).setText("example.com");
            BrowserUser.tap(BrowserUser.withText(dialog.getView(), "Save"));
            assertTrue(PreferenceManager.getDefaultSharedPreferences(user.activity)
                    .getStringSet(SettingsFragmentRequest.KEY, null).contains("http://example.com/"));
            user.draw();
            assertNotNull(BrowserUser.withText(sites.getView(), "example.com"));
        } finally {
            SharedPreferences.Editor back = stats.edit();
            for (String key : stats.getAll().keySet()) {
                if (key.startsWith("tracker_block")) back.remove(key);
            }
            kept.forEach((key, value) -> {
                if (key.startsWith("tracker_block") && value instanceof Long) back.putLong(key, (Long) value);
                if (key.startsWith("tracker_block") && value instanceof String) back.putString(key, (String) value);
            });
            back.commit();
        }
    }
}
