package unnamed;

import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Hash codes and digests, shared empty arrays, and a few small device checks. */
public final class HashUtils {
    public static final String[] EMPTY_STRINGS = new String[0];
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];

    private HashUtils() {
    }

    /** (hash of value + seed) * multiplier: one step of a combined hash code. */
    public static int mix(Object value, int seed, int multiplier) {
        return ((value == null ? 0 : value.hashCode()) + seed) * multiplier;
    }

    public static int mix(int value, int seed, int multiplier) {
        return (value + seed) * multiplier;
    }

    public static int hash(String label, int position) {
        return (label == null ? 0 : label.hashCode()) * 31 + position;
    }

    public static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }

    /** The hex digest of text by the named algorithm, upper or lower case; "" when not available. */
    public static String hash(String text, String algorithm, boolean upperCase) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            String digits = upperCase ? "0123456789ABCDEF" : "0123456789abcdef";
            for (byte b : digest) {
                sb.append(digits.charAt((b >> 4) & 0xF)).append(digits.charAt(b & 0xF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /** Whether an app on the device takes speech input. */
    public static boolean isVoiceAvailable(Context context) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static void closeQuietly(Closeable c) {
        IoUtils.closeQuietly(c);
    }
}
