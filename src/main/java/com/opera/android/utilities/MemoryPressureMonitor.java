package com.opera.android.utilities;

/**
 * How hard the system presses the app for memory, from the trim levels Android reports.
 */
public final class MemoryPressureMonitor {
    private MemoryPressureMonitor() {
    }

    /** Pressure levels, mildest first. */
    public enum Level {
        NONE,
        /** Memory runs low: caches the app can rebuild should go while it is in front. */
        IMPORTANT,
        /** The app may be killed next: drop everything that can be dropped. */
        CRITICAL;

        public final boolean isAtLeast(Level level) {
            return ordinal() >= level.ordinal();
        }
    }

    /** The level of an onTrimMemory level (ComponentCallbacks2.TRIM_MEMORY_*). */
    public static Level fromTrimLevel(int trimLevel) {
        switch (trimLevel) {
            case android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
            case android.content.ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                return Level.CRITICAL;
            case android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
            case android.content.ComponentCallbacks2.TRIM_MEMORY_MODERATE:
                return Level.IMPORTANT;
            default:
                return Level.NONE;
        }
    }
}
