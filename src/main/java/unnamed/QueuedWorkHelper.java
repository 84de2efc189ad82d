/*
 * At class load, looks up a matching pair of static Runnable-taking add and remove methods on
 * android.app.QueuedWork by reflection and makes them accessible. Any failure leaves both null and
 * is reported to CrashReporter. pendingRunnables is a thread-safe queue shared by all users of the
 * class.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.Pair;

import com.opera.android.crashhandler.CrashReporter;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

@SuppressLint("PrivateApi")
public final class QueuedWorkHelper {

    /**
     * Once class loading ends, both fields are either from the same name pair or both null, so
     * callers must check for null.
     */
    public static Method addWorkMethod;
    public static Method removeWorkMethod;
    public static final ConcurrentLinkedQueue<Runnable> pendingRunnables = new ConcurrentLinkedQueue<>();

    static {
        try {
            // A missing class throws ClassNotFoundException, which the outer catch logs.
            Class<?> queuedWork = Class.forName("android.app.QueuedWork");
            Pair<String, String> plainPair = new Pair<>("add", "remove");
            Pair<String, String> finisherPair = new Pair<>("addFinisher", "removeFinisher");
            // Up to API 25 (except on Amazon devices) only add/remove are tried
            List<Pair<String, String>> methodPairs = Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && !Build.MANUFACTURER.equalsIgnoreCase("amazon")
                    ? Collections.singletonList(plainPair) : Arrays.asList(finisherPair, plainPair);
            for (Pair<String, String> methodPair : methodPairs) {
                try {
                    addWorkMethod = queuedWork.getDeclaredMethod(methodPair.first, Runnable.class);
                    addWorkMethod.setAccessible(true);
                    removeWorkMethod = queuedWork.getDeclaredMethod(methodPair.second, Runnable.class);
                    removeWorkMethod.setAccessible(true);
                    // The first pair where both methods exist wins.
                    break;
                } catch (NoSuchMethodException ignored) {
                }
            }
            // A pair that failed halfway can leave addWorkMethod set with removeWorkMethod null.
            // Clearing both keeps them in step.
            if (addWorkMethod == null || removeWorkMethod == null) {
                addWorkMethod = null;
                removeWorkMethod = null;
                CrashReporter.log("QWW", "Missing method");
            }
        } catch (Exception e) {
            CrashReporter.logException(e);
            addWorkMethod = null;
            removeWorkMethod = null;
        }
    }

}
