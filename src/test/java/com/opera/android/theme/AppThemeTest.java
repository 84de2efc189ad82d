package com.opera.android.theme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.UserSettingsContentProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The browser's theme follows the theme and accent settings, and night mode darkens it. */
@RunWith(RobolectricTestRunner.class)
public class AppThemeTest {
    @Rule public final BrowserUser user = new BrowserUser();
    private final OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();

    private static void set(SettingsManager settings, String key, int value) {
        settings.setIntSetting(value, key);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void themeFollowsTheSettingsAndNightMode() {
        Robolectric.setupContentProvider(UserSettingsContentProvider.class, "com.browser.operb.usersettings");
        BrowserActivity activity = user.start();
        SettingsManager settings = app.getSettingsManager();

        set(settings, "app_theme_accent", SettingsManager.AccentColor.RED.ordinal());
        set(settings, "app_theme", SettingsManager.Theme.DARK.ordinal());
        assertEquals(R.style.AppTheme_Dark_Red, activity.getThemeResId());
        set(settings, "app_theme", SettingsManager.Theme.LIGHT.ordinal());
        assertEquals(R.style.AppTheme_Red, activity.getThemeResId());
        set(settings, "app_theme_accent", SettingsManager.AccentColor.BLUE.ordinal());
        assertEquals(R.style.AppTheme_Blue, activity.getThemeResId());

        // Night mode switches the theme to dark while it is on (night_mode_switch_theme is on by default).
        activity.nightModeScheduler.setNightMode(true, true);
        assertEquals(R.style.AppTheme_Dark_Blue, activity.getThemeResId());
        activity.nightModeScheduler.setNightMode(false, true);
        assertEquals(R.style.AppTheme_Blue, activity.getThemeResId());
    }
}
