package com.opera.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.OperaApplication;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.NotificationBuilder2;
import unnamed.Permission;
import unnamed.PermissionManager;
import unnamed.PermissionType;
import unnamed.PopupMenuFragment;

/** Settings > Privacy and security > Site settings, and its rows. */
@RunWith(RobolectricTestRunner.class)
public class SiteSettingsRowsTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    private ActivityController<BrowserActivity> controller;
    private BrowserActivity activity;

    /** Opens the root page as the main menu's Settings button does, then privacy, site settings and the row. */
    private Fragment openSiteSettingsRow(int rowId) {
        if (activity == null) start();
        activity.getService(unnamed.DnsProvider.class).openSettingsNew();
        ShadowLooper.idleMainLooper();
        for (int id : new int[] {R.id.settings_privacy_security, R.id.settings_site_settings, rowId}) {
            topPage().getView().findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
        return topPage();
    }

    private void start() {
        // The engine's start-up (which makes the permission manager over this application's
        // settings) runs once per process, as on a device; each test's application gets its own.
        com.opera.android.LibraryBootstrap.bootState = 1;
        controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        activity = controller.get();
    }

    private Fragment topPage() {
        java.util.List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1);
    }

    /** The view showing exactly this text. */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
    }

    @Test
    public void locationsDefaultChosenFromItsMenuIsStored() {
        Fragment page = openSiteSettingsRow(R.id.site_settings_location);
        assertTrue(page instanceof SitePermissionFragment);
        page.getView().findViewById(R.id.permission_default).performClick();
        ShadowLooper.idleMainLooper();
        PopupMenuFragment menu = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PopupMenuFragment) menu = (PopupMenuFragment) f;
        }
        assertNotNull(menu);
        String blocked = NotificationBuilder2.getPermissionLabel(activity, PermissionType.GEOLOCATION, Permission.DENIED, null);
        withText(menu.getView(), blocked).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Permission.DENIED, OperaApplication.fromContext(activity).getSettingsManager().getPermissionState(PermissionType.GEOLOCATION));
        assertTrue(SettingsSearchAndTitlesTest.texts(page.getView()).contains(blocked + "|"));
    }

    @Test
    public void adBlockingAndTrackerBlockingRowsOpenTheirPages() {
        assertTrue(openSiteSettingsRow(R.id.site_settings_adblock) instanceof unnamed.AdSettingsFragment);
        controller.destroy();
        activity = null;
        Fragment trackers = openSiteSettingsRow(R.id.site_settings_tracker_blocking);
        assertTrue(trackers instanceof unnamed.TrackerBlockingFragment);
        // Its count is labelled.
        assertTrue(SettingsSearchAndTitlesTest.texts(trackers.getView()).contains("Trackers blocked|0|"));
    }

    @Test
    public void web3NetworkRowListsTheSitesGrantedWeb3() {
        start();
        PermissionManager.instance.setPermission(false, "https://dapp.example", PermissionType.WEB3, Permission.GRANTED, true);
        Fragment page = openSiteSettingsRow(R.id.site_settings_web3_network);
        assertTrue(page instanceof Web3NetworkFragment);
        assertTrue(SettingsSearchAndTitlesTest.texts(page.getView()).contains("|dapp.example|"));
    }
}
