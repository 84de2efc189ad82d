package com.opera.android.settings;

import static com.opera.android.settings.AdAndTrackerBlockingTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaSwitch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AccessibilitySettingsFragment;
import unnamed.GestureShortcutSettingsFragment;
import unnamed.HelpSettingsFragment;
import unnamed.ReloadReason;
import unnamed.SettingsNewFragment;

/**
 * Settings' other pages, from the main menu's Settings: Browser's rows show the app's language and where new tabs open; its gestures and shortcuts (with the address bar's
 * shortcut sheet) and accessibility pages store their switches; Notifications opens the system's notification settings
 * of the app, Help and feedback's and About's rows open their pages in a tab.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherSettingsPagesTest {
    @Rule public final BrowserUser user = new BrowserUser();

    /** Opens Settings from the main menu and taps the rows with the words, in turn: the page then shown. */
    private View openSettings(String... rows) {
        BrowserUser.tap(BrowserUser.withText(user.openMainMenu(), "Settings"));
        for (String words : rows) BrowserUser.tap(row(user.shown(androidx.fragment.app.Fragment.class).getView(), words));
        user.draw();
        return user.shown(androidx.fragment.app.Fragment.class).getView();
    }

    @Test
    public void browsersGesturesAndAccessibilityPagesStoreTheirSwitches() {
        user.start();
        View page = openSettings("Browser", "Gestures and shortcuts");
        user.shown(GestureShortcutSettingsFragment.class);
        SettingsManager settings = OperaApplication.fromContext(user.activity).getSettingsManager();
        OperaSwitch tabSwipe = (OperaSwitch) row(page, "Swipe to switch tabs");
        assertTrue(tabSwipe.isChecked());
        BrowserUser.tap(tabSwipe);
        assertFalse(settings.getBooleanPref("tab_switch_swipe_gesture_enabled"));
        // The shortcut button row's sheet: the page menu item picked becomes the address bar's shortcut.
        BrowserUser.tap(row(page, "Shortcut button in the address bar"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        BrowserUser.tap(row(sheet.getWindow().getDecorView(), "Find in page"));
        assertTrue(user.activity.injectedInstance.enabled.contains(ReloadReason.FIND_IN_PAGE));

        user.activity.onBackPressed(); // the system back: to the Browser page
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        BrowserUser.tap(row(user.shown(unnamed.BrowserSettingsFragment.class).getView(), "Accessibility"));
        AccessibilitySettingsFragment accessibility = user.shown(AccessibilitySettingsFragment.class);
        user.draw();
        assertTrue(accessibility.getBinding().textPreview.isShown());
        boolean wrap = settings.getBooleanPref("text_wrap");
        BrowserUser.tap(row(accessibility.getView(), "Text wrap"));
        assertEquals(!wrap, settings.getBooleanPref("text_wrap"));
    }

    @Test
    public void accessibilityTextSizeStartsAtTheNormalSize() {
        user.start();
        openSettings("Browser", "Accessibility");
        AccessibilitySettingsFragment accessibility = user.shown(AccessibilitySettingsFragment.class);
        // Its steps are 50, 100, 125, 150, 175 and 200 per cent: pages' text starts at 100, the second (it was 50).
        assertEquals(1, accessibility.getBinding().textSizeSeekbar.getProgress());
        assertEquals(1f, OperaApplication.fromContext(user.activity).getSettingsManager().getTextScaleFactor(), 0f);
    }

    @Test
    public void browserPageRowsShowTheLanguageAndWhereNewTabsOpen() {
        user.start();
        View page = openSettings("Browser");
        assertNotNull(BrowserUser.withText(row(page, "Language"), "English"));
        assertNotNull(BrowserUser.withText(row(page, "New tabs"), "Open in background"));
        // Another choice of where new tabs open shows on the page.
        SettingsManager settings = OperaApplication.fromContext(user.activity).getSettingsManager();
        settings.setIntSetting(SettingsManager.TabDisposition.FOREGROUND.getValue(), "tab_disposition");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        try {
            assertNotNull(BrowserUser.withText(row(page, "New tabs"), "Open in foreground"));
        } finally {
            settings.setIntSetting(SettingsManager.TabDisposition.BACKGROUND.getValue(), "tab_disposition");
        }
    }

    @Test
    public void notificationsHelpAndAboutRowsOpenWhatTheyName() {
        // Installed from the store: About offers its updates row.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setInstallSourceInfo("com.browser.operb", "com.android.vending", "com.android.vending");
        user.start();
        View root = openSettings();
        BrowserActivity activity = user.activity;
        // From Android 8 Notifications opens the system's notification settings of the app.
        BrowserUser.tap(row(root, "Notifications"));
        Intent system = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", system.getAction());
        assertEquals("com.browser.operb", system.getStringExtra("android.provider.extra.APP_PACKAGE"));

        BrowserUser.tap(row(root, "Help and feedback"));
        BrowserUser.tap(row(user.shown(HelpSettingsFragment.class).getView(), "Report a problem"));
        String report = activity.getActiveTab().getUrl();
        assertTrue(report, report.startsWith("https://bugtracker.example/wizard/mobile?pl=Android&v=1.0&build=0.0&mo="));
        openSettings("Help and feedback", "Forums");
        assertEquals("https://forums.example/category/20/browser-for-android", user.activity.getActiveTab().getUrl());

        View about = openSettings("About Browser");
        assertNotNull(BrowserUser.withText(about, "1.0.0.0"));
        BrowserUser.tap(row(about, "Updates"));
        assertEquals("market://details?id=com.browser.operb", user.activity.getActiveTab().getUrl());
    }

    @Test
    public void aboutsThirdPartySoftwareRowOpensTheCredits() {
        user.start();
        BrowserUser.tap(row(openSettings("About Browser"), "Third-party software"));
        Intent credits = shadowOf(user.activity.getApplication()).getNextStartedActivity();
        assertEquals("chrome://credits/", credits.getDataString());
    }
}
