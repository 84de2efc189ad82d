package com.opera.android.nightmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.UserSettingsContentProvider;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Night mode follows its custom schedule, and a switch against the schedule holds. */
@RunWith(RobolectricTestRunner.class)
public class NightModeSchedulerTest {
    @Rule public final BrowserUser user = new BrowserUser();
    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    private static final long HOUR = TimeUnit.HOURS.toMillis(1);
    private final OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();

    private void window(SettingsManager settings, long start, long end) {
        settings.preferences.putLongPair(Math.floorMod(start, DAY), 0, "night_mode_schedule_start");
        settings.preferences.putLongPair(Math.floorMod(end, DAY), 0, "night_mode_schedule_end");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scheduleDecidesAndAUserSwitchHolds() {
        Robolectric.setupContentProvider(UserSettingsContentProvider.class, "com.browser.operb.usersettings");
        BrowserActivity activity = user.start();
        NightModeScheduler scheduler = activity.nightModeScheduler;
        SettingsManager settings = app.getSettingsManager();
        NightModeManager overlay = app.getNightModeController();
        long now = System.currentTimeMillis();
        long timeOfDay = Math.floorMod(now + TimeZone.getDefault().getOffset(now), DAY);

        window(settings, timeOfDay + HOUR, timeOfDay + 2 * HOUR);
        // Settings, Night mode, Schedule: the user picks the custom schedule.
        BrowserUser.tap(BrowserUser.withText(user.openMainMenu(), "Settings"));
        user.shown(unnamed.SettingsNewFragment.class).getBinding().settingsNightMode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = user.shown(NightModeSettingsFragment.class).getView();
        BrowserUser.tap(page.findViewById(com.browser.operb.R.id.schedule_button));
        android.widget.ListView options = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        user.draw();
        assertEquals(3, settings.getNightModeState());
        assertNotNull(BrowserUser.withText(page, "Custom schedule"));
        assertFalse(scheduler.enabled);
        assertSame(NightModeManager.State.OFF, overlay.state);

        window(settings, timeOfDay - HOUR, timeOfDay + HOUR);
        scheduler.refresh();
        assertTrue(scheduler.enabled);
        assertNotSame(NightModeManager.State.OFF, overlay.state);

        // Off against the schedule: night mode goes off, the schedule stays.
        scheduler.setNightMode(false, true);
        assertFalse(scheduler.enabled);
        assertEquals(3, settings.getNightModeState());
        scheduler.refresh();
        assertFalse(scheduler.enabled);

        // Off without a schedule; on again, the stored schedule comes back.
        settings.setNightModeState(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(scheduler.enabled);
        scheduler.setNightMode(true, true);
        assertTrue(scheduler.enabled);
        assertEquals(3, settings.getNightModeState()); // back on, with its schedule
        settings.setNightModeState(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(NightMode.isEnabled());
    }

    /** A switch against the schedule ends when the user takes the schedule away: night mode follows its setting. */
    @Test
    public void takingTheScheduleAwayEndsAUserSwitch() {
        SettingsManager settings = app.getSettingsManager();
        int mode = settings.getIntPref("night_mode");
        int schedule = settings.getIntPref("night_mode_schedule");
        long start = settings.preferences.getLong("night_mode_schedule_start", settings.defaults.getLong("night_mode_schedule_start", 0L));
        long end = settings.preferences.getLong("night_mode_schedule_end", settings.defaults.getLong("night_mode_schedule_end", 0L));
        NightModeScheduler scheduler = user.start().nightModeScheduler;
        long now = System.currentTimeMillis();
        long timeOfDay = Math.floorMod(now + TimeZone.getDefault().getOffset(now), DAY);
        try {
            window(settings, timeOfDay - HOUR, timeOfDay + HOUR);
            settings.setNightModeState(3);
            shadowOf(Looper.getMainLooper()).idle();
            scheduler.setNightMode(false, true);
            assertFalse(scheduler.enabled);

            // Night mode stays on, now without a schedule.
            settings.setNightModeState(1);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(scheduler.enabled);
        } finally {
            window(settings, start, end);
            settings.setIntSetting(schedule, "night_mode_schedule");
            settings.setIntSetting(mode, "night_mode");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
