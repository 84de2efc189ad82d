/*
 * Enforces a daily show cap and a minimum gap between shows. It keeps last_shown, start_of_day and
 * shown_today in the SharedPreferences of AdPrefs and reads time from a TimeSource. recordShown
 * updates these values after a show and canShow checks them. A default of -1 marks a key that was
 * never written.
 */
package com.opera.android._ads;

import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

public final class FrequencyLimiter {
    public final PrefsHolder prefsHolder;
    public final TimeSource timeSource;

    public FrequencyLimiter(TimeSource timeSource, AdPrefs prefsHolder) {
        this.timeSource = timeSource;
        this.prefsHolder = prefsHolder;
    }

    public final void recordShown() {
        AdPrefs adPrefs = (AdPrefs) prefsHolder;
        SharedPreferences.Editor editor = adPrefs.prefs.get().edit();
        long now = timeSource.now();
        editor.putLong("last_shown", now);
        long storedDayStart = adPrefs.prefs.get().getLong("start_of_day", 0xFFFFFFFFFFFFFFFFL);
        // A stored day start other than today's resets the count to 1. Otherwise the count is
        // incremented.
        boolean newDay = storedDayStart != startOfDay();
        if (newDay) {
            long today = startOfDay();
            editor.putLong("start_of_day", today);
            editor.putInt("shown_today", 1);
        } else {
            SharedPreferences prefs = adPrefs.prefs.get();
            int count = prefs.getInt("shown_today", 0);
            editor.putInt("shown_today", count + 1);
        }
        editor.apply();
    }

    public final boolean canShow(int maxPerDay, int intervalMinutes) {
        AdPrefs adPrefs = (AdPrefs) prefsHolder;
        long storedDayStart = adPrefs.prefs.get().getLong("start_of_day", 0xFFFFFFFFFFFFFFFFL);
        // The cap applies only when the stored day is today; maxPerDay 3 with shown_today 3
        // blocks.
        if (storedDayStart >= 0x0) {
            long today = startOfDay();
            boolean sameDay = storedDayStart == today;
            if (sameDay) {
                SharedPreferences prefs = adPrefs.prefs.get();
                int shownToday = prefs.getInt("shown_today", 0);
                if (shownToday >= maxPerDay) {
                    return false;
                }
            }
        }

        long lastShown = adPrefs.prefs.get().getLong("last_shown", 0xFFFFFFFFFFFFFFFFL);
        if (lastShown >= 0x0) {
            long now = timeSource.now();
            long delta = now - lastShown;
            // A negative gap, as when the clock moved back, does not block.
            boolean recent = delta >= 0x0;
            if (recent) {
                // For example, intervalMinutes 30 gives 1,800,000 ms, so a show 10 minutes ago
                // blocks.
                long min = TimeUnit.MINUTES.toMillis((long) intervalMinutes);
                boolean tooSoon = delta < min;
                if (tooSoon) {
                    return false;
                }
            }
        }

        return true;
    }

    public final long startOfDay() {
        long now = timeSource.now();
        // Rounds down to a multiple of 86,400,000 ms; now 90,000,000 gives 86,400,000.
        long millis = TimeUnit.DAYS.toMillis(0x1);
        long rem = now % millis;
        return now - rem;
    }

    public interface PrefsHolder {
    }

    public interface TimeSource {
        long now();
    }
}
