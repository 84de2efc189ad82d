package com.opera.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaSwitch;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AdSettingsFragment;
import unnamed.DnsProvider;
import unnamed.RemoteConfigType;
import unnamed.SettingsFragmentRequest;
import unnamed.StatsManager;
import unnamed.TrackerBlockingFragment;

/**
 * The settings root's ad and tracker blocking rows: the ad blocking switch and page, the tracker
 * blocking page's statistics and its excluded sites list.
 */
@RunWith(RobolectricTestRunner.class)
public class Issue54BlockingTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    private ActivityController<BrowserActivity> controller;
    private BrowserActivity activity;

    /** Starts with the blocker's list pushed (its stored version), and opens the settings root. */
    private void startWithPushedList(RemoteConfigType list) {
        RuntimeEnvironment.getApplication().getSharedPreferences("pushed-content-versions", 0).edit()
                .putInt(String.valueOf(list.code), 1).commit();
        controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        activity = controller.get();
        activity.getService(DnsProvider.class).openSettingsNew();
        ShadowLooper.idleMainLooper();
    }

    private Fragment topPage() {
        java.util.List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1);
    }

    private SettingsManager settings() {
        return OperaApplication.fromContext(activity).getSettingsManager();
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
    }

    @Test
    public void adBlockingSwitchTurnsItOnAndItsRowOpensThePageWithItsOptions() {
        startWithPushedList(RemoteConfigType.ADBLOCK_EASYLIST);
        OperaSwitch row = topPage().getView().findViewById(R.id.settings_ad_blocking);
        row.switchView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(settings().getAdBlocking());
        assertTrue(row.isChecked());

        row.performClick();
        ShadowLooper.idleMainLooper();
        AdSettingsFragment page = (AdSettingsFragment) topPage();
        View view = page.getView();
        assertTrue(((OperaSwitch) view.findViewById(R.id.block_ads)).isChecked());
        assertTrue(texts(view).contains(activity.getString(R.string.block_cookie_dialogs) + "|"));
        boolean acceptableAds = settings().getAcceptAcceptableAds();
        assertEquals(acceptableAds, ((OperaSwitch) view.findViewById(R.id.acceptable_ads)).isChecked());
        view.findViewById(R.id.block_cookie_dialogs).performClick();
        view.findViewById(R.id.acceptable_ads).performClick();
        assertEquals(1, settings().getIntPref("banner_blocker"));
        assertEquals(!acceptableAds, settings().getAcceptAcceptableAds());
        view.findViewById(R.id.block_ads).performClick();
        assertFalse(settings().getAdBlocking());
    }

    @Test
    public void trackerBlockingCountsBlocksAndItsExcludedSitesKeepAnAddedSite() {
        startWithPushedList(RemoteConfigType.TRACKER_BLOCKER);
        ((OperaSwitch) topPage().getView().findViewById(R.id.settings_tracker_blocking)).performClick();
        ShadowLooper.idleMainLooper();
        TrackerBlockingFragment page = (TrackerBlockingFragment) topPage();
        // A tracker blocked while the page is open shows in its count.
        StatsManager.getInstance(activity).setTrackerBlockCount(7);
        assertEquals("7", page.binding.statistics.binding.iconAndText.getText().toString());

        assertEquals(View.VISIBLE, page.binding.excludedSites.getVisibility());
        page.binding.excludedSites.performClick();
        ShadowLooper.idleMainLooper();
        SettingsFragmentRequest sites = (SettingsFragmentRequest) topPage();
        sites.getView().findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        AddSiteDialog dialog = (AddSiteDialog) topPage();
        ((TextView) dialog.getView().findViewById(R.id.url)).setText("example.com");
        dialog.bottomBinding.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(sites.getExcludedSites().toString(), sites.getExcludedSites().contains("http://example.com/"));
        assertTrue(texts(sites.getView()).contains("example.com"));
    }
}
