package com.opera.android.settings;

import static com.opera.android.settings.AdAndTrackerBlockingTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.custom_views.OperaSwitch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Permission;
import unnamed.PermissionManager;
import unnamed.PermissionType;
import unnamed.SiteSettingsController;
import unnamed.SitePermissionsFragment;

/** The browser's site settings controller opens the all-sites page over the browser; the site settings pages from Settings. */
@RunWith(RobolectricTestRunner.class)
public class SiteSettingsTest {
    @Rule public final BrowserUser user = new BrowserUser();

    /**
     * The engine's start-up (which makes the permission manager over this application's settings) runs once per
     * process, as on a device; each test's application gets its own.
     */
    @org.junit.Before
    public void engineStartsOverThisApplication() {
        com.opera.android.LibraryBootstrap.bootState = 1;
    }

    @Test
    public void theAllSitesRowOpensItsPage() {
        BrowserActivity activity = user.start();
        activity.getService(SiteSettingsController.class).openAllSites();
        ShadowLooper.idleMainLooper();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container)
                instanceof AllSitesFragment);
    }

    /** Opens Settings from the main menu and taps the rows with the words, in turn: the page then shown. */
    private View openSettings(String... rows) {
        BrowserUser.tap(BrowserUser.withText(user.openMainMenu(), "Settings"));
        for (String words : rows) BrowserUser.tap(row(user.shown(Fragment.class).getView(), words));
        user.draw();
        return user.shown(Fragment.class).getView();
    }

    /**
     * Privacy and security's Cookies row opens its picker, as wide as its widest row's words (the rows wrap their
     * words); a picked row is stored and the row then shows it.
     */
    @Test
    public void cookiesPickerShowsItsRowsWordsAndStoresThePick() {
        user.start();
        SettingsManager settings = com.opera.android.OperaApplication.fromContext(user.activity).getSettingsManager();
        int before = settings.getIntPref("accept_cookies");
        try {
            BrowserUser.tap(row(openSettings("Privacy and security"), "Cookies"));
            user.draw();
            View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            android.widget.TextView third = (android.widget.TextView) BrowserUser.withText(popup, "Block third-party cookies");
            for (String words : new String[] {"Block all cookies", "Allow cookies", "Block third-party cookies"}) {
                android.widget.TextView rowView = (android.widget.TextView) BrowserUser.withText(popup, words);
                assertTrue(words, rowView.getWidth() - rowView.getTotalPaddingLeft() - rowView.getTotalPaddingRight()
                        >= rowView.getPaint().measureText(words));
            }
            BrowserUser.tap(third);
            user.draw();
            assertEquals(SettingsManager.CookiesMode.ENABLED_NO_THIRD_PARTY.getValue(), settings.getIntPref("accept_cookies"));
            assertEquals("Block third-party cookies",
                    ((StatusButton) row(user.shown(Fragment.class).getView(), "Cookies")).statusView.getText().toString());
        } finally {
            settings.setIntSetting(before, "accept_cookies");
        }
    }

    /** Visits example.com and blocks its location from the privacy monitor's Site settings (the omnibar's security button). */
    private void visitAndBlockTheLocationFromThePrivacyMonitor() {
        user.start();
        user.type("https://example.com/page");
        BrowserUser.tap(user.activity.omniBar.getSecurityButton());
        Dialog monitor = ShadowDialog.getLatestDialog();
        user.draw();
        BrowserUser.tap(BrowserUser.withText(monitor.getWindow().getDecorView(), "Site settings"));
        user.draw();
        BrowserUser.tap(BrowserUser.withText(monitor.findViewById(R.id.list), "Location —\u00a0Ask"));
        user.pick("Blocked");
        monitor.cancel();
        ShadowLooper.idleMainLooper();
    }

    /**
     * A visited site whose location the privacy monitor blocked: All sites lists it, and its page shows the block and
     * its rows in words; its ad switch keeps the site out of ad blocking, and Reset permissions forgets the block.
     */
    @Test
    public void aVisitedSitesPageShowsItsRowsInWordsAndResetsItsPermissions() {
        visitAndBlockTheLocationFromThePrivacyMonitor();
        try {
            openSettings("Privacy and security", "Site settings", "All sites", "example.com");
            View page = user.shown(SitePermissionsFragment.class).getView();
            user.draw();
            assertEquals("Blocked", ((StatusButton) row(page, "Location")).statusView.getText().toString());
            for (String words : new String[] {"Cookies and site data", "Clear data", "Allow ads on this site",
                    "Allow trackers on this site", "Open in app", "Permissions", "Reset permissions", "Web3 network"}) {
                assertTrue(words, row(page, words) != null && row(page, words).getWidth() > 48);
            }
            // The site keeps no cookies or local storage (the engine stand-in fetches nothing): nothing to clear.
            StatusButton storedData = page.findViewById(R.id.stored_data);
            assertEquals(user.activity.getString(R.string.stored_data, unnamed.StringUtils.formatSize(user.activity, 0)), storedData.statusView.getText().toString());
            assertFalse(page.findViewById(R.id.clear_data_button).isEnabled());
            BrowserUser.tap(row(page, "Allow ads on this site"));
            assertEquals(1, J.N.M$NXlYYm("example.com", false) & 1);
            BrowserUser.tap(row(page, "Reset permissions"));
            assertFalse(PermissionManager.instance.getAllSites(false).contains("https://example.com"));
        } finally {
            PermissionManager.instance.resetPermission(PermissionType.GEOLOCATION, "https://example.com", false);
            J.N.Mfif1WYl("example.com", 0, 1, false);
        }
    }

    /** The camera page's default switch shows its words across the row; turned off, it blocks the camera by default. */
    @Test
    public void cameraPagesDefaultSwitchShowsItsWordsAndStoresTheDefault() {
        user.start();
        user.type("https://example.com/page");
        Permission before = PermissionManager.instance.settings.getPermissionState(PermissionType.VIDEO_CAPTURE);
        try {
            OperaSwitch toggle = openSettings("Privacy and security", "Site settings", "Camera").findViewById(R.id.permission_default_switch);
            assertEquals("Camera", toggle.caption.getText().toString());
            assertTrue(toggle.caption.getWidth() > 0);
            assertTrue(toggle.isChecked());
            BrowserUser.tap(toggle);
            assertEquals(Permission.DENIED, PermissionManager.instance.settings.getPermissionState(PermissionType.VIDEO_CAPTURE));
            assertEquals("Blocked", toggle.status.getText().toString());
        } finally {
            PermissionManager.instance.setDefaultPermission(PermissionType.VIDEO_CAPTURE, before);
        }
    }

    /** All sites' Delete all, confirmed, forgets every site's settings, and the emptied page says there are none. */
    @Test
    public void allSitesDeleteAllLeavesThePageSayingNoSiteSettings() {
        user.start();
        user.type("https://example.com/page");
        java.util.HashMap<String, unnamed.EnumSettings> kept = new java.util.HashMap<>(PermissionManager.instance.normalStore.map);
        try {
            View page = openSettings("Privacy and security", "Site settings", "All sites");
            BrowserUser.tap(page.findViewById(R.id.delete_all));
            BrowserUser.tap(BrowserUser.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete"));
            user.draw();
            assertTrue(PermissionManager.instance.getAllSites(false).isEmpty());
            assertTrue(BrowserUser.withText(page, "No site settings") != null);
        } finally {
            PermissionManager.instance.normalStore.map.putAll(kept);
            PermissionManager.instance.saveToSettings();
        }
    }

    /** The location page lists a site whose location was blocked; its Reset permissions puts the site back to the default. */
    @Test
    public void locationPagesResetPermissionsForgetsABlockedSite() {
        visitAndBlockTheLocationFromThePrivacyMonitor();
        try {
            View page = openSettings("Privacy and security", "Site settings", "Location");
            assertTrue(BrowserUser.withText(page, "https://example.com") != null);
            BrowserUser.tap(row(page, "Reset permissions"));
            user.draw();
            assertFalse(PermissionManager.instance.getAllSites(false).contains("https://example.com"));
            assertTrue(BrowserUser.withText(page, "https://example.com") == null);
        } finally {
            PermissionManager.instance.resetPermission(PermissionType.GEOLOCATION, "https://example.com", false);
        }
    }
}
