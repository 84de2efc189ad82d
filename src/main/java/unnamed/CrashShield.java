package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps a failing part of the social SDK from crashing the app: while the shield is on
 * (CrashShieldHandler.enabled), a throwable from an object (or class) is caught, the object is
 * marked as crashing so later calls skip it, and a report is left in the report directory for the
 * next upload. With the shield off the throwable is only logged.
 */
public final class CrashShield {
    /** The prefix and suffix of a report's file name. */
    public static final String REPORT_PREFIX = "crash_shield_";
    public static final String REPORT_SUFFIX = ".json";

    private static final String TAG = "CrashShield";
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashShield() {
    }

    public static boolean isObjectCrashing(Object o) {
        return crashing.contains(o);
    }

    public static boolean isCrashing(Object o) {
        return isObjectCrashing(o);
    }

    public static boolean isDisabled(Object o) {
        return isObjectCrashing(o);
    }

    public static boolean isBlocked(Object o) {
        return isObjectCrashing(o);
    }

    public static void handleThrowable(Object o, Throwable t) {
        if (!CrashShieldHandler.enabled) {
            Log.w(TAG, "Failure in " + o, t);
            return;
        }
        crashing.add(o);
        saveReport(t);
    }

    public static void report(Object o, Throwable t) {
        handleThrowable(o, t);
    }

    private static void saveReport(Throwable t) {
        File directory = CommonUtils.getReportDirectory();
        if (directory == null) {
            return;
        }
        long now = System.currentTimeMillis();
        StringWriter stack = new StringWriter();
        t.printStackTrace(new PrintWriter(stack));
        JSONObject report = new JSONObject();
        try {
            report.put("type", "crash_shield");
            report.put("timestamp", now / 1000);
            report.put("reason", String.valueOf(t));
            report.put("callstack", stack.toString());
        } catch (JSONException e) {
            return;
        }
        File file = new File(directory, REPORT_PREFIX + now + REPORT_SUFFIX);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(report.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            file.delete();
        }
    }
}
