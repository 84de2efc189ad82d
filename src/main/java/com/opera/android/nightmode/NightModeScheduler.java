package com.opera.android.nightmode;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.browser.operb.R;
import com.opera.android.settings.SettingsManager;

import org.chromium.base.ObserverList;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import unnamed.Provider4;
import unnamed.SettingsListener;

/**
 * Decides, while its activity is started, whether night mode is on: the "night_mode" setting, and
 * for a schedule (custom times, or sunset to sunrise at the device's last known location) whether
 * now is inside the night. A switch the user flips against the schedule holds until the schedule's
 * next change. The result goes to the night mode overlay; listeners hear every re-evaluation.
 */
public final class NightModeScheduler implements DefaultLifecycleObserver, SettingsListener {
    public interface Listener {
        void onScheduleChanged();
    }

    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    public final ObserverList<Listener> listeners = new ObserverList<>();
    /** Whether night mode is on now. */
    public boolean enabled;

    private final Activity activity;
    private final SettingsManager settings;
    private final Provider4<NightModeManager> manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refreshTask = this::refresh;
    /** While now is before this time (ms since the epoch), overrideValue wins over the schedule. */
    private long overrideUntil;
    private boolean overrideValue;

    /** The app scope is taken in the callers' form; all of the scheduler's work runs on the main thread. */
    public NightModeScheduler(Activity activity, SettingsManager settings,
            Provider4<NightModeManager> manager, Object scope) {
        this.activity = activity;
        this.settings = settings;
        this.manager = manager;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        settings.addListener(this);
        refresh();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        settings.removeListener(this);
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public void onSettingChanged(String key) {
        if (key.startsWith("night_mode")) refresh();
    }

    /** Works out whether night mode is on now and plans the next look at the next scheduled change. */
    public void refresh() {
        handler.removeCallbacks(refreshTask);
        long now = System.currentTimeMillis();
        boolean on;
        if (overrideUntil > now && isScheduled() && settings.getBooleanPref("night_mode")) {
            on = overrideValue;
        } else {
            overrideUntil = 0;
            on = settings.getBooleanPref("night_mode") && (!isScheduled() || isNight(now));
        }
        if (isScheduled()) handler.postDelayed(refreshTask, nextChange(now) - now);
        enabled = on;
        manager.get().update(on, settings.getIntPref("night_mode_dimming"),
                settings.getIntPref("night_mode_temperature"));
        for (Listener listener : listeners) {
            listener.onScheduleChanged();
        }
    }

    /**
     * Turns night mode on or off. Without a schedule the setting itself changes; with one, a choice
     * against the schedule holds until its next change. The menu toggle and the settings screen
     * (userTriggered false) are handled alike.
     */
    public void setNightMode(boolean on, boolean userTriggered) {
        if (on && !settings.getBooleanPref("night_mode")) settings.setIntSetting(1, "night_mode");
        long now = System.currentTimeMillis();
        if (isScheduled()) {
            if (isNight(now) == on) {
                overrideUntil = 0;
            } else {
                overrideUntil = nextChange(now);
                overrideValue = on;
            }
        } else if (!on) {
            settings.setIntSetting(0, "night_mode");
        }
        refresh();
    }

    /**
     * One of the four labels: on or off, or with a schedule "on until" or "off until" (a format
     * with the time of the next change).
     */
    public String getStatusText(int onRes, int offRes, int enabledUntilRes, int disabledUntilRes) {
        if (!isScheduled()) return activity.getString(enabled ? onRes : offRes);
        return activity.getString(enabled ? enabledUntilRes : disabledUntilRes, nextChangeText());
    }

    /** "On until ..." or "Off until ..." while a schedule runs, else null. */
    public String getScheduleDescription() {
        if (!isScheduled()) return null;
        return activity.getString(enabled ? R.string.main_menu_night_mode_enabled_until
                                          : R.string.main_menu_night_mode_disabled_until,
                nextChangeText());
    }

    private String nextChangeText() {
        long now = System.currentTimeMillis();
        long next = overrideUntil > now ? overrideUntil : nextChange(now);
        return android.text.format.DateFormat.getTimeFormat(activity).format(new Date(next));
    }

    /** Night mode on with a custom (3) or sunset to sunrise (4) schedule. */
    private boolean isScheduled() {
        int state = settings.getNightModeState();
        return state == 3 || state == 4;
    }

    /** The night's start and end, in ms after local midnight. */
    private long[] window() {
        long start = settings.preferences.getLong("night_mode_schedule_start",
                settings.defaults.getLong("night_mode_schedule_start", 0L));
        long end = settings.preferences.getLong("night_mode_schedule_end",
                settings.defaults.getLong("night_mode_schedule_end", 0L));
        if (settings.getNightModeState() == 4) {
            Location location = lastKnownLocation();
            if (location != null) {
                Calendar today = Calendar.getInstance();
                int day = today.get(Calendar.DAY_OF_YEAR);
                double sunset = solarEventUtcMinutes(day, location.getLatitude(), location.getLongitude(), false);
                double sunrise = solarEventUtcMinutes(day, location.getLatitude(), location.getLongitude(), true);
                if (!Double.isNaN(sunset) && !Double.isNaN(sunrise)) {
                    long offset = today.getTimeZone().getOffset(today.getTimeInMillis());
                    start = Math.floorMod((long) (sunset * 60000) + offset, DAY);
                    end = Math.floorMod((long) (sunrise * 60000) + offset, DAY);
                }
            }
        }
        return new long[] {start, end};
    }

    private static long timeOfDay(long now) {
        return Math.floorMod(now + TimeZone.getDefault().getOffset(now), DAY);
    }

    private boolean isNight(long now) {
        long[] window = window();
        long t = timeOfDay(now);
        return window[0] <= window[1] ? t >= window[0] && t < window[1]
                                      : t >= window[0] || t < window[1];
    }

    /** The next time (ms since the epoch) the night starts or ends. */
    private long nextChange(long now) {
        long[] window = window();
        long t = timeOfDay(now);
        long toStart = Math.floorMod(window[0] - t, DAY);
        long toEnd = Math.floorMod(window[1] - t, DAY);
        if (toStart == 0) toStart = DAY;
        if (toEnd == 0) toEnd = DAY;
        return now + Math.min(toStart, toEnd);
    }

    private Location lastKnownLocation() {
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = activity.getSystemService(LocationManager.class);
        if (locationManager == null) return null;
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
        }
        return best;
    }

    /**
     * Sunrise or sunset on the given day of the year at the given place, in minutes after UTC
     * midnight (the almanac's method, official zenith 90.833 degrees); NaN where the sun does not
     * rise or set that day.
     */
    static double solarEventUtcMinutes(int dayOfYear, double latitude, double longitude, boolean sunrise) {
        double lngHour = longitude / 15;
        double t = dayOfYear + ((sunrise ? 6 : 18) - lngHour) / 24;
        double anomaly = 0.9856 * t - 3.289;
        double trueLongitude = floorMod(anomaly + 1.916 * Math.sin(Math.toRadians(anomaly))
                + 0.020 * Math.sin(Math.toRadians(2 * anomaly)) + 282.634, 360);
        double ascension = floorMod(Math.toDegrees(Math.atan(0.91764 * Math.tan(Math.toRadians(trueLongitude)))), 360);
        ascension += Math.floor(trueLongitude / 90) * 90 - Math.floor(ascension / 90) * 90;
        ascension /= 15;
        double sinDeclination = 0.39782 * Math.sin(Math.toRadians(trueLongitude));
        double cosDeclination = Math.cos(Math.asin(sinDeclination));
        double cosHour = (Math.cos(Math.toRadians(90.833)) - sinDeclination * Math.sin(Math.toRadians(latitude)))
                / (cosDeclination * Math.cos(Math.toRadians(latitude)));
        if (cosHour > 1 || cosHour < -1) return Double.NaN;
        double hour = Math.toDegrees(Math.acos(cosHour));
        if (sunrise) hour = 360 - hour;
        hour /= 15;
        double localMean = hour + ascension - 0.06571 * t - 6.622;
        return floorMod(localMean - lngHour, 24) * 60;
    }

    private static double floorMod(double value, double mod) {
        double result = value % mod;
        return result < 0 ? result + mod : result;
    }
}
