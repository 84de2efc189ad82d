package unnamed;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.browser.operb.R;

import java.util.Locale;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Small shared helpers: drawables, locales, byte order, the app's process state, metrics and
 * binding a view's state to its owner.
 */
public final class ConsensusUtils {
    /** Marks a decision not taken yet. */
    public static final Object UNDECIDED = new Object();

    private static final String METRICS_TAG = "Metrics";

    private ConsensusUtils() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static Drawable loadDrawable(Context context, int id) {
        return getDrawable(context, id);
    }

    /** The BCP 47 tag of a locale, such as "en-US". */
    public static String toLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }

    /** A locale as language and country with an underscore, such as "en_US", or the language alone. */
    public static String formatLocale(Locale locale) {
        String country = locale.getCountry();
        return country.isEmpty() ? locale.getLanguage() : locale.getLanguage() + "_" + country;
    }

    /** The language of a locale as a server expects it: lower case, with its country where it has one. */
    public static String languageCode(Locale locale) {
        String country = locale.getCountry();
        String language = locale.getLanguage().toLowerCase(Locale.US);
        return country.isEmpty() ? language : language + "-" + country.toLowerCase(Locale.US);
    }

    /** Reads a big-endian int at offset. */
    public static int readInt(int offset, byte[] bytes) {
        return ((bytes[offset] & 0xFF) << 24) | ((bytes[offset + 1] & 0xFF) << 16)
                | ((bytes[offset + 2] & 0xFF) << 8) | (bytes[offset + 3] & 0xFF);
    }

    /** Writes value big-endian at offset. */
    public static void writeInt(int value, int offset, byte[] bytes) {
        bytes[offset] = (byte) (value >>> 24);
        bytes[offset + 1] = (byte) (value >>> 16);
        bytes[offset + 2] = (byte) (value >>> 8);
        bytes[offset + 3] = (byte) value;
    }

    /**
     * How much the system lets this process run: 1 in the foreground, 2 with a foreground
     * service, 3 visible, 4 perceptible, 5 a running service, 6 in the background.
     */
    public static int getAppState(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        int importance = info.importance;
        if (importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            return 1;
        }
        if (importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE) {
            return 2;
        }
        if (importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
            return 3;
        }
        if (importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE) {
            return 4;
        }
        if (importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE) {
            return 5;
        }
        return 6;
    }

    /** Records a time sample of a metric, kept only when it lies within min..max ms. */
    public static void recordCustomTimes(String name, long millis, long min, long max) {
        if (millis >= min && millis <= max) {
            Log.d(METRICS_TAG, name + "=" + millis + "ms");
        }
    }

    /** Records the time passed since a start time (ms since the epoch) under a metric's name. */
    public static void recordTime(long startMillis, String name) {
        Log.d(METRICS_TAG, name + "=" + (System.currentTimeMillis() - startMillis) + "ms");
    }

    /** An assertion that stands for a failed socket call (a known platform bug) rather than a fault. */
    public static boolean isIoAssertion(AssertionError error) {
        String message = error.getMessage();
        return error.getCause() != null && message != null && message.contains("getsockname failed");
    }

    public static void handleCoroutineException(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    /** Hands the state's values to the observer while the owner's view lives. */
    public static <T> void observe(LiveData<T> state, LifecycleOwner owner, View root, Observer<? super T> observer) {
        state.observe(owner, observer);
    }

    public static <T> void collectWithLifecycle(LiveData<T> state, LifecycleOwner owner, View root, Observer<? super T> observer) {
        state.observe(owner, observer);
    }

    /** The notification of the VPN connection: state 0 not connected, 1 connecting, 2 connected. */
    public static Notification createNotification(Context context, int state) {
        int text;
        if (state == 2) {
            text = R.string.vpn_notification_connected;
        } else if (state == 1) {
            text = R.string.vpn_notification_connecting;
        } else {
            text = R.string.vpn_notification_disconnected;
        }
        return new NotificationCompat.Builder(context, "8787")
                .setSmallIcon(R.drawable.ic_material_public)
                .setContentTitle(context.getString(R.string.vpn_notification_title))
                .setContentText(context.getString(text))
                .setOngoing(state != 0)
                .setOnlyAlertOnce(true)
                .build();
    }

    /** The activity last registered (SignInActivity registers itself once its views are set up). */
    public static java.lang.ref.WeakReference<android.app.Activity> registered;

    public static void register(android.app.Activity activity) {
        registered = new java.lang.ref.WeakReference<>(activity);
    }
}
