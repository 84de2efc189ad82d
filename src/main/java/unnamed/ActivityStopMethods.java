package unnamed;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * The activity thread's stop methods, looked up by reflection (PerformStopTask stops an activity
 * by its token through one of them when it recreates it): the form with a reason string and the
 * older form without. Each is null where the platform has no such method.
 */
public final class ActivityStopMethods {
    public static final Method performStopWithReason = find(IBinder.class, boolean.class, String.class);
    public static final Method performStop = find(IBinder.class, boolean.class);

    private ActivityStopMethods() {
    }

    private static Method find(Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable unused) {
            return null;
        }
    }
}
