package com.opera.android.nightmode;

import org.chromium.base.ObserverList;

/**
 * Whether night mode is on right now, for the whole app. NightModeManager sets it as the
 * scheduler turns night mode on and off; listeners hear each change.
 */
public final class NightMode {
    public interface Listener {
        void onNightModeChanged(boolean enabled);
    }

    private static final ObserverList<Listener> listeners = new ObserverList<>();
    private static boolean enabled;

    private NightMode() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void addListener(Listener listener) {
        listeners.addObserver(listener);
    }

    public static void removeListener(Listener listener) {
        listeners.removeObserver(listener);
    }

    static void setEnabled(boolean value) {
        if (enabled == value) return;
        enabled = value;
        for (Listener listener : listeners) {
            listener.onNightModeChanged(value);
        }
    }
}
