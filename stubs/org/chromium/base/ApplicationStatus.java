package org.chromium.base;

import android.app.Activity;

import java.util.HashMap;

/**
 * Stands in for the browser engine's record of activity and application states. Each activity's
 * state and its state listeners are kept in {@link #a}; states follow the engine's numbering
 * (1 created, 2 started, 3 resumed, 4 paused, 5 stopped, 6 destroyed).
 */
public class ApplicationStatus {
    /** Per-activity records; an activity's record is made when it is first asked for. */
    public static final HashMap<Activity, ActivityInfo> a = new HashMap<Activity, ActivityInfo>() {
        @Override
        public ActivityInfo get(Object key) {
            ActivityInfo info = super.get(key);
            if (info == null && key instanceof Activity) {
                info = new ActivityInfo();
                put((Activity) key, info);
            }
            return info;
        }
    };

    /** The application state (1 running, 2 paused, 3 stopped, 4 only destroyed activities). */
    public static int b;

    /** Listeners for window focus changes. */
    public static org.chromium.base.b<f> f;

    private static final org.chromium.base.b<ApplicationStateListener> applicationStateListeners =
            new org.chromium.base.b<>();

    public static int getStateForApplication() {
        synchronized (a) {
            return b;
        }
    }

    /** The state of an activity; one never seen counts as destroyed. */
    public static int b(Activity activity) {
        synchronized (a) {
            ActivityInfo info = a.containsKey(activity) ? a.get(activity) : null;
            return info == null ? 6 : info.a;
        }
    }

    public static void d(ApplicationStateListener listener) {
        applicationStateListeners.b(listener);
    }

    /** Listens to one activity's state changes. */
    public interface c {
        void e(Activity activity, int newState);
    }

    /** Listens to window focus changes. */
    public interface f {
        void f(Activity activity, boolean hasFocus);
    }

    /** Listens to application state changes. */
    public interface ApplicationStateListener {
        void onApplicationStateChange(int newState);
    }

    /** An activity's state and the listeners to its changes. */
    public static class ActivityInfo {
        public int a = 1;
        public final org.chromium.base.b<c> b = new org.chromium.base.b<>();
    }
}
