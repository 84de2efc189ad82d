package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.opera.android.ui.RequestQueue;

import java.security.SecureRandom;
import java.util.Locale;

/** Argument and state checks, null-safe equality and a few small lookups. */
public final class Checks {
    /** Set once the user dismisses the paused-sync prompt; it stays hidden for the process. */
    public static boolean syncPromptDismissed;

    private static final SecureRandom random = new SecureRandom();
    /** The install-referrer fields by number, in alphabetical order. */
    private static final String[] UTM_FIELDS = {"utm_campaign", "utm_content", "utm_medium", "utm_source", "utm_term"};

    private Checks() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean objectsEqual(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean matches(String a, String b) {
        return areEqual(a, b);
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T notNull(T value) {
        return checkNotNull(value);
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static <T> T checkStateNotNull(T value) {
        if (value == null) {
            throw new IllegalStateException();
        }
        return value;
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static String requireNotEmpty(String message, String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /** One field (1..5: campaign, content, medium, source, term) of an install referrer's query. */
    public static String extractField(int field, String referrer) {
        if (referrer == null) {
            return null;
        }
        return Uri.parse("referrer://?" + referrer).getQueryParameter(UTM_FIELDS[field - 1]);
    }

    /** The dialog queue the activity context offers as a system service. */
    public static RequestQueue getRequestQueue(Context context) {
        return CommonUtils.getRequestQueue(context);
    }

    /** A fresh random code that tells one request of this client from the next. */
    public static String clientCode() {
        return String.format(Locale.US, "%016x", random.nextLong());
    }
}
