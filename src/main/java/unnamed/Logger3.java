package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Shields the app from an SDK class that has thrown: once an object (or a class, for static code)
 * has failed, it is marked and its guarded code is skipped from then on. Callers know the check
 * and the report under several names.
 */
public final class Logger3 {
    private static final String TAG = "Logger3";
    private static final Set<Object> failed = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<>()));

    private Logger3() {
    }

    /** Whether o has failed before, so that its guarded code is to be skipped. */
    public static boolean isCrashing(Object o) {
        return o != null && failed.contains(o);
    }

    public static boolean isDisabled(Object o) {
        return isCrashing(o);
    }

    public static boolean isBlocked(Object o) {
        return isCrashing(o);
    }

    public static boolean isGuarded(Object o) {
        return isCrashing(o);
    }

    public static boolean isSuppressed(Object o) {
        return isCrashing(o);
    }

    /** Marks o as failed and logs what it threw. */
    public static void handleThrowable(Object o, Throwable t) {
        if (o != null) {
            failed.add(o);
        }
        Log.e(TAG, "Disabled " + (o instanceof Class ? ((Class<?>) o).getName()
                : o == null ? "null" : o.getClass().getName()) + " after it threw", t);
    }

    public static void report(Object o, Throwable t) {
        handleThrowable(o, t);
    }

    public static void handle(Object o, Throwable t) {
        handleThrowable(o, t);
    }
}
