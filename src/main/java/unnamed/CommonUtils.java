package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.opera.android.ui.RequestQueue;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;

/**
 * Shared helpers: colours, view lookup, intents and URLs, preferences, the backup stream format
 * and a few small conversions.
 */
public final class CommonUtils {
    /** Set once the crash shield feature is on; instrumented code then reports instead of crashing. */
    public static volatile boolean crashShieldActive;

    private static boolean adsInitialized;

    public CommonUtils() {
    }

    // Colours

    public static int interpolateColor(float fraction, int from, int to) {
        float a = Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction;
        float r = Color.red(from) + (Color.red(to) - Color.red(from)) * fraction;
        float g = Color.green(from) + (Color.green(to) - Color.green(from)) * fraction;
        float b = Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction;
        return Color.argb(Math.round(a), Math.round(r), Math.round(g), Math.round(b));
    }

    public static int blendColor(float fraction, int from, int to) {
        return interpolateColor(fraction, from, to);
    }

    /** The colour with its alpha replaced by alpha (0..255). */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (clamp(alpha, 0, 255) << 24);
    }

    /** The colour with its alpha replaced by fraction of full opacity. */
    public static int withAlpha(float fraction, int color) {
        return withAlpha(color, Math.round(fraction * 255f));
    }

    /** The colour with its own alpha multiplied by factor. */
    public static int scaleAlpha(float factor, int color) {
        return withAlpha(color, Math.round(Color.alpha(color) * factor));
    }

    public static int applyAlpha(float factor, int color) {
        return scaleAlpha(factor, color);
    }

    /** overlay drawn over base. */
    public static int alphaBlend(int base, int overlay) {
        int overlayAlpha = Color.alpha(overlay);
        int baseAlpha = Color.alpha(base);
        int alpha = 255 - (((255 - baseAlpha) * (255 - overlayAlpha)) / 255);
        if (alpha == 0) {
            return 0;
        }
        int r = blendChannel(Color.red(overlay), overlayAlpha, Color.red(base), baseAlpha, alpha);
        int g = blendChannel(Color.green(overlay), overlayAlpha, Color.green(base), baseAlpha, alpha);
        int b = blendChannel(Color.blue(overlay), overlayAlpha, Color.blue(base), baseAlpha, alpha);
        return Color.argb(alpha, r, g, b);
    }

    private static int blendChannel(int top, int topAlpha, int bottom, int bottomAlpha, int alpha) {
        return ((top * 255 * topAlpha) + (bottom * bottomAlpha * (255 - topAlpha))) / (alpha * 255);
    }

    public static int compositeColors(int base, int overlay) {
        return alphaBlend(base, overlay);
    }

    /** Channel by channel product of two colours, as a multiply blend. */
    public static int multiplyColors(int a, int b) {
        return Color.argb(Color.alpha(a) * Color.alpha(b) / 255, Color.red(a) * Color.red(b) / 255,
                Color.green(a) * Color.green(b) / 255, Color.blue(a) * Color.blue(b) / 255);
    }

    /** Relative luminance (0..1) of the colour's RGB. */
    public static float approximateLuminance(int color) {
        return (float) luminance(color);
    }

    private static double luminance(int color) {
        return 0.2126 * linear(Color.red(color)) + 0.7152 * linear(Color.green(color))
                + 0.0722 * linear(Color.blue(color));
    }

    private static double linear(int channel) {
        double c = channel / 255.0;
        return c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    public static boolean isLight(int color) {
        return luminance(color) > 0.5;
    }

    /** The contrast ratio (1..21) of two colours, the lighter one first or not. */
    public static double contrastRatio(int a, int b) {
        double la = luminance(a) + 0.05;
        double lb = luminance(b) + 0.05;
        return Math.max(la, lb) / Math.min(la, lb);
    }

    public static int resolveColorAttr(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    // Views

    /** The first descendant of root with the id, or null where root is no view group. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View root, int id) {
        return (T) root.findViewById(id);
    }

    public static <T> void bindState(LiveData<T> state, LifecycleOwner owner, View root, Observer<? super T> observer) {
        state.observe(owner, observer);
    }

    // Intents and URLs

    public static boolean isIntentResolvable(Context context, Intent intent) {
        return intent != null && intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** A link into the app store. */
    public static boolean isStoreUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        return "market".equals(uri.getScheme())
                || (host != null && host.equals("play.google.com") && uri.getPath() != null
                        && uri.getPath().startsWith("/store"));
    }

    /** A URL that a web page can't show itself, such as intent:, mailto: or tel:. */
    public static boolean isExternalUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return false;
        }
        scheme = scheme.toLowerCase(Locale.US);
        return !scheme.equals("http") && !scheme.equals("https") && !scheme.equals("about")
                && !scheme.equals("javascript") && !scheme.equals("data") && !scheme.equals("file");
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
        }
    }

    /** The dialog queue the activity context offers as a system service. */
    public static RequestQueue getRequestQueue(Context context) {
        return (RequestQueue) context.getSystemService("com.opera.android.ui.DIALOG_QUEUE_SERVICE");
    }

    // Preferences

    public static void removePreference(SharedPreferences prefs, String key) {
        prefs.edit().remove(key).apply();
    }

    // Backup stream: big-endian ints and length-prefixed UTF-8 strings

    public static void writeInt(OutputStream out, int value) throws IOException {
        out.write((value >>> 24) & 0xFF);
        out.write((value >>> 16) & 0xFF);
        out.write((value >>> 8) & 0xFF);
        out.write(value & 0xFF);
    }

    public static int readInt(InputStream in) throws IOException {
        int b1 = in.read();
        int b2 = in.read();
        int b3 = in.read();
        int b4 = in.read();
        if ((b1 | b2 | b3 | b4) < 0) {
            throw new EOFException();
        }
        return (b1 << 24) | (b2 << 16) | (b3 << 8) | b4;
    }

    public static void writeString(OutputStream out, String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeInt(out, bytes.length);
        out.write(bytes);
    }

    public static String readString(InputStream in) throws IOException {
        int length = readInt(in);
        if (length < 0) {
            throw new IOException("Negative string length " + length);
        }
        byte[] bytes = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(bytes, read, length - read);
            if (n < 0) {
                throw new EOFException();
            }
            read += n;
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    // Conversions

    public static byte[] toByteArray(short[] values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    public static byte[][] toByteArrays(short[][] values) {
        byte[][] result = new byte[values.length][];
        for (int i = 0; i < values.length; i++) {
            result[i] = toByteArray(values[i]);
        }
        return result;
    }

    public static Set<String> setOf(String[] values) {
        return new LinkedHashSet<>(Arrays.asList(values));
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    /** A copy of the items without nulls. */
    public static ArrayList filterItems(List items, boolean hasSelection) {
        ArrayList result = new ArrayList();
        if (items == null) {
            return result;
        }
        for (Object item : items) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    // Tasks and reflection

    /** Builds the chain and starts it with no input. */
    public static ChainedTask complete(ChainedTask.ChainBuilder builder, ChainedTask.ChainBuilder owner) {
        return owner.buildAndRun(null);
    }

    /** Calls a method that may be missing on this platform; false where it can't be called. */
    public static boolean invokeMethod(Object target, String name, Class[] types, Object... args) {
        try {
            Method method = target.getClass().getMethod(name, types);
            method.invoke(target, args);
            return true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }

    public static void logFormatted(Object task, Object queue, String message) {
        TaskRunner.logger.log(Level.FINE, queue + " " + String.format(Locale.US, "%-22s", message) + ": " + task);
    }

    /** A duration in nanoseconds in the unit that suits it, padded to a fixed width. */
    public static String formatDuration(long nanos) {
        String text;
        if (nanos <= -999_500_000L) {
            text = ((nanos - 500_000_000L) / 1_000_000_000L) + " s ";
        } else if (nanos <= -999_500L) {
            text = ((nanos - 500_000L) / 1_000_000L) + " ms";
        } else if (nanos <= 0L) {
            text = ((nanos - 500L) / 1_000L) + " µs";
        } else if (nanos < 999_500L) {
            text = ((nanos + 500L) / 1_000L) + " µs";
        } else if (nanos < 999_500_000L) {
            text = ((nanos + 500_000L) / 1_000_000L) + " ms";
        } else {
            text = ((nanos + 500_000_000L) / 1_000_000_000L) + " s ";
        }
        return String.format(Locale.US, "%6s", text);
    }

    /** The directory the crash shield keeps its reports in, or null before the SDK has a context. */
    public static File getReportDirectory() {
        Context context = AppContext.getApplicationContext();
        if (context == null) {
            return null;
        }
        File directory = new File(context.getCacheDir(), "instrument");
        if (!directory.exists() && !directory.mkdirs()) {
            return null;
        }
        return directory;
    }

    /** Ads are set up once a process; later calls do nothing. */
    public static synchronized boolean initAdsOnce(Context context) {
        if (adsInitialized) {
            return false;
        }
        adsInitialized = true;
        return true;
    }

    /** A failed call's exception as its status: an ApiException's own code, any other an internal error (CastApiAdapter.sendMessage). */
    public static final java.util.function.Function<Exception, com.google.android.gms.common.api.Status> errorMapper =
            e -> e instanceof com.google.android.gms.common.api.ApiException
                    ? new com.google.android.gms.common.api.Status(((com.google.android.gms.common.api.ApiException) e).getStatusCode(), e.getMessage())
                    : new com.google.android.gms.common.api.Status(com.google.android.gms.common.api.CommonStatusCodes.INTERNAL_ERROR, e.getMessage());
}
