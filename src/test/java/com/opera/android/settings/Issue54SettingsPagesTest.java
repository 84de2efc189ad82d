package com.opera.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AccessibilitySettingsFragment;
import unnamed.DnsProvider;
import unnamed.GestureShortcutSettingsFragment;
import unnamed.HelpSettingsFragment;
import unnamed.NotificationsSettingsFragment;
import unnamed.ReloadReason;
import unnamed.SettingsActions;

/**
 * The settings pages of issue 54's second part, from the settings root (opened as the main menu's
 * Settings action opens it): notifications, gestures and shortcuts with the address bar's shortcut
 * sheet, accessibility, about and help and feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class Issue54SettingsPagesTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    private ActivityController<BrowserActivity> controller;
    private BrowserActivity activity;

    private void start() {
        controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        activity = controller.get();
        activity.getService(DnsProvider.class).openSettingsNew();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the row of the page on top and gives the page then on top. */
    private Fragment tap(int rowId) {
        topPage().getView().findViewById(rowId).performClick();
        ShadowLooper.idleMainLooper();
        return topPage();
    }

    private Fragment topPage() {
        java.util.List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1);
    }

    private SettingsManager settings() {
        return OperaApplication.fromContext(activity).getSettingsManager();
    }

    /** The texts shown in a view and its children. */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The innermost clickable view that shows text (a sheet's option row). */
    private static View clickableWith(View v, String text) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickableWith(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return v.hasOnClickListeners() && texts(v).contains(text + "|") ? v : null;
    }

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
    }

    @Test
    public void notificationsPageShowsAndKeepsItsSwitch() {
        start();
        // From Android 8 the root's row opens the system's notification settings of the app.
        tap(R.id.settings_notifications);
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS",
                shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
        // The in-app page, as the same action opens it before Android 8 (no row opens it here).
        ((SettingsActions) activity.getService(DnsProvider.class)).startFragment(NotificationsSettingsFragment.class, new int[0]);
        ShadowLooper.idleMainLooper();
        NotificationsSettingsFragment page = (NotificationsSettingsFragment) topPage();
        OperaSwitch browserNotifications = page.getBinding().operaNotifications;
        assertTrue(texts(browserNotifications).contains(activity.getString(R.string.opera_notifications_settings_option) + "|"));
        // The page shows the settings' state (the switches' own key is one the first commit hides):
        // the news notifications switch is shown only while the news feed is on.
        assertEquals(View.VISIBLE, page.getBinding().newsNotifications.getVisibility());
        settings().setIntSetting(0, "enable_newsfeed");
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, page.getBinding().newsNotifications.getVisibility());
        assertEquals(View.VISIBLE, browserNotifications.getVisibility());
        assertFalse(browserNotifications.isChecked());
    }

    @Test
    public void gesturesPageFromBrowserSettingsStoresItsSwitchAndShowsTheShortcutSheet() {
        start();
        tap(R.id.settings_browser);
        GestureShortcutSettingsFragment page = (GestureShortcutSettingsFragment) tap(R.id.settings_gestures_and_shortcuts);
        OperaSwitch tabNavigation = page.getBinding().settingsTabNavigation;
        assertEquals(View.VISIBLE, tabNavigation.getVisibility());
        assertTrue(tabNavigation.isChecked());
        tabNavigation.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(settings().getBooleanPref("tab_switch_swipe_gesture_enabled"));

        // The shortcut button row's sheet: a picked page menu item becomes the address bar's shortcut.
        page.getBinding().settingsShortcutAddressBar.performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        String find = activity.getString(R.string.menu_find_in_page);
        clickableWith(sheet.getWindow().getDecorView(), find).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.injectedInstance.enabled.contains(ReloadReason.FIND_IN_PAGE));
    }

    @Test
    public void accessibilityPageFromBrowserSettingsShowsTheTextPreviewAndStoresTextWrap() {
        start();
        tap(R.id.settings_browser);
        AccessibilitySettingsFragment page = (AccessibilitySettingsFragment) tap(R.id.settings_accessibility);
        assertEquals(View.VISIBLE, page.getBinding().textPreview.getVisibility());
        boolean before = settings().getBooleanPref("text_wrap");
        page.getBinding().textWrap.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(!before, settings().getBooleanPref("text_wrap"));
    }

    @Test
    public void aboutPageShowsTheVersionAndItsUpdatesRowOpensTheStorePage() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .setInstallSourceInfo("com.browser.operb", "com.android.vending", "com.android.vending");
        start();
        AboutOperaFragment page = (AboutOperaFragment) tap(R.id.settings_about_opera);
        assertTrue(texts(page.binding.version).contains("1.0.0.0|"));
        assertEquals(View.VISIBLE, page.binding.updatesSection.getVisibility());
        page.binding.updates.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=com.browser.operb", activity.getActiveTab().getUrl());

        // The main menu reads the app update's state: the update manager is on and has asked the
        // update service, whose stand-in answers that no update is available.
        activity.toolbarActions.openMainMenu(activity.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        unnamed.FlexibleUpdateManager updates = OperaApplication.fromContext(activity).getFlexibleUpdateManager();
        assertTrue(updates.enabled);
        assertEquals(unnamed.UpdateChecker.NONE, unnamed.UpdateChecker.getState(activity).status);
    }

    @Test
    public void helpPageReportsAProblemAndOpensTheForums() {
        start();
        HelpSettingsFragment page = (HelpSettingsFragment) tap(R.id.settings_help_feedback);
        assertTrue(texts(page.getView()).contains(activity.getString(R.string.settings_report_a_problem_button) + "|"));
        page.getView().findViewById(R.id.setting_report_a_problem).performClick();
        ShadowLooper.idleMainLooper();
        String report = activity.getActiveTab().getUrl();
        assertTrue(report, report.startsWith("https://bugtracker.example/wizard/mobile?pl=Android&v=1.0&build=0.0&mo="));
        activity.getService(DnsProvider.class).openSettingsNew();
        ShadowLooper.idleMainLooper();
        tap(R.id.settings_help_feedback).getView().findViewById(R.id.setting_opera_forums).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://forums.example/category/20/browser-for-android", activity.getActiveTab().getUrl());
    }
}
