package unnamed;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.firebase.FirebaseOptions;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Static helpers: drawables from resources, the observation of a screen's state, locale codes,
 * fixed-size byte words and the recording of metrics samples.
 */
public final class DrawableUtils2 {
    /** The seek bar attributes LayoutDirectionSeekBar reads: its progress drawable and thumb. */
    public static final int[] SEEK_BAR_ATTRS = {android.R.attr.progressDrawable, android.R.attr.thumb};

    /** Recorded samples: histogram name to (sample to count). */
    public static final Map<String, Map<Long, Integer>> histograms = new HashMap<>();

    private DrawableUtils2() {
    }

    // Drawables.

    /** The drawable of a resource id, vector drawables included. */
    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return getDrawable(context, resId);
    }

    public static Drawable load(Context context, int resId) {
        return getDrawable(context, resId);
    }

    public static Drawable loadIcon(Context context, int resId) {
        return getDrawable(context, resId);
    }

    public static Drawable getDrawableRes(Context context, int resId) {
        return getDrawable(context, resId);
    }

    // State observation.

    /**
     * Observes a screen's state for the owner's lifetime. The first value is applied with the
     * root's layout transition switched off, so the screen opens in its state without animating
     * into it; later values animate as the root's transition says.
     */
    public static <T> void observe(LiveData<T> state, LifecycleOwner owner, View root, Observer<? super T> observer) {
        state.observe(owner, new Observer<T>() {
            boolean first = true;

            @Override
            public void onChanged(T value) {
                LayoutTransition transition = null;
                if (first && root instanceof ViewGroup) {
                    transition = ((ViewGroup) root).getLayoutTransition();
                    ((ViewGroup) root).setLayoutTransition(null);
                }
                try {
                    observer.onChanged(value);
                } finally {
                    if (first && root instanceof ViewGroup) {
                        ((ViewGroup) root).setLayoutTransition(transition);
                    }
                    first = false;
                }
            }
        });
    }

    public static <T> void observeState(LiveData<T> state, LifecycleOwner owner, View root, Observer<? super T> observer) {
        observe(state, owner, root, observer);
    }

    public static <T> void observeWithView(LiveData<T> state, LifecycleOwner owner, View root, Observer<? super T> observer) {
        observe(state, owner, root, observer);
    }

    public static <T> void observeWithLifecycle(LiveData<T> state, LifecycleOwner owner, View root, Observer<? super T> observer) {
        observe(state, owner, root, observer);
    }

    public static <T> void bindState(LiveData<T> state, LifecycleOwner owner, View root, Observer<? super T> observer) {
        observe(state, owner, root, observer);
    }

    public static <T> void bindSyncTypes(LiveData<T> state, LifecycleOwner owner, View root, Observer<? super T> observer) {
        observe(state, owner, root, observer);
    }

    // Locales.

    /** The locale's language in its current ISO 639 code ("iw" is "he", "in" is "id", "ji" is "yi"). */
    public static String languageOf(Locale locale) {
        return normalizeLanguage(locale.getLanguage());
    }

    public static String countryOf(Locale locale) {
        return locale.getCountry();
    }

    public static String normalizeLanguage(String language) {
        switch (language) {
            case "iw":
                return "he";
            case "in":
                return "id";
            case "ji":
                return "yi";
            default:
                return language;
        }
    }

    /**
     * The language a language tag falls back to: the part before any subtag, with the Norwegian
     * written forms (nb, nn) under "no".
     */
    public static String getBaseLanguage(String language) {
        int dash = language.indexOf('-');
        if (dash == -1) {
            dash = language.indexOf('_');
        }
        String base = dash == -1 ? language : language.substring(0, dash);
        return base.equals("nb") || base.equals("nn") ? "no" : base;
    }

    // Links.

    /** Whether the link carries a callback URL to open, in its ofa_cb query parameter. */
    public static boolean isOfaCallback(Uri uri) {
        return uri.isHierarchical() && !TextUtils.isEmpty(uri.getQueryParameter("ofa_cb"));
    }

    /** Whether a media item's URI names something to load (a scheme and more than that). */
    public static boolean isValidUri(Uri uri) {
        return uri != null && !Uri.EMPTY.equals(uri) && !TextUtils.isEmpty(uri.getScheme());
    }

    // Firebase.

    /** Options of a second Firebase app, from the ids kept in string resources. */
    public static FirebaseOptions createFirebaseOptions(Context context, int appIdRes, int senderIdRes,
            int apiKeyRes, int projectIdRes) {
        return new FirebaseOptions.Builder()
                .setApplicationId(context.getString(appIdRes))
                .setGcmSenderId(context.getString(senderIdRes))
                .setApiKey(context.getString(apiKeyRes))
                .setProjectId(context.getString(projectIdRes))
                .build();
    }

    // Social SDK.

    /** Makes sure the social SDK knows the application context before its work runs (AppContext reads it). */
    public static void prepare(Context context) {
        if (AppContextHolder.context == null) {
            AppContextHolder.context = context.getApplicationContext();
        }
    }

    // Byte words.

    /** The first n bytes of data (data itself when it is not longer). */
    public static byte[] truncate(int n, byte[] data) {
        return data.length <= n ? data : Arrays.copyOf(data, n);
    }

    /** data followed by zero bytes up to n bytes. */
    public static byte[] padEnd(int n, byte[] data) {
        return data.length >= n ? data : Arrays.copyOf(data, n);
    }

    /** data after zero bytes up to n bytes. */
    public static byte[] padStart(int n, byte[] data) {
        if (data.length >= n) {
            return data;
        }
        byte[] out = new byte[n];
        System.arraycopy(data, 0, out, n - data.length, data.length);
        return out;
    }

    /**
     * A big-endian number in exactly n bytes: leading bytes beyond n (the sign byte of a
     * BigInteger) are dropped, a shorter one is padded with zeros in front.
     */
    public static byte[] toFixedLength(int n, byte[] data) {
        if (data.length > n) {
            return Arrays.copyOfRange(data, data.length - n, data.length);
        }
        return padStart(n, data);
    }

    /** Throws unless [offset, offset + byteCount) lies within [0, size). */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format(Locale.US, "size=%d offset=%d byteCount=%d", size, offset, byteCount));
        }
    }

    // Metrics.

    public static void recordEnumeratedHistogram(int sample, int max, String name) {
        if (sample < 0 || sample >= max) {
            throw new IllegalArgumentException(name + ": sample " + sample + " out of [0, " + max + ")");
        }
        record(name, sample);
    }

    public static void recordBoolean(String name, boolean sample) {
        record(name, sample ? 1 : 0);
    }

    /** A duration in milliseconds. */
    public static void recordTime(long millis, String name) {
        record(name, millis);
    }

    public static void recordTimesHistogram(long millis, String name) {
        record(name, millis);
    }

    public static void recordElapsedTime(long millis, String name) {
        record(name, millis);
    }

    private static void record(String name, long sample) {
        synchronized (histograms) {
            Map<Long, Integer> counts = histograms.get(name);
            if (counts == null) {
                counts = new HashMap<>();
                histograms.put(name, counts);
            }
            Integer count = counts.get(sample);
            counts.put(sample, count == null ? 1 : count + 1);
        }
    }
    /**
     * The ongoing notification of a VPN connection state: 0 disconnected, 1 connecting, 2
     * connected (the IKEv2 SDK's NotificationBuilder; the same notification as the OpenVPN one).
     */
    public static android.app.Notification notificationFor(Context context, int state) {
        return ConsensusUtils.createNotification(context, state);
    }

    /** A finished call's value as its status: the call succeeded (CastApiAdapter.sendMessage). */
    public static final java.util.function.Function<Object, com.google.android.gms.common.api.Status> resultMapper =
            value -> com.google.android.gms.common.api.Status.RESULT_SUCCESS;

    /**
     * The algorithm identifier of a digest named as the JCA names it (SHA-1, SHA-224, SHA-256,
     * SHA-384, SHA-512), as a McEliece CCA2 key's encoding records it; other names are refused.
     */
    public static org.bouncycastle.asn1.x509.AlgorithmIdentifier getDigestAlgorithm(String digestName) {
        if (digestName.equals("SHA-1")) {
            return new org.bouncycastle.asn1.x509.AlgorithmIdentifier(
                    org.bouncycastle.asn1.oiw.OIWObjectIdentifiers.idSHA1, org.bouncycastle.asn1.DERNull.INSTANCE);
        }
        if (digestName.equals("SHA-224")) {
            return new org.bouncycastle.asn1.x509.AlgorithmIdentifier(org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_sha224);
        }
        if (digestName.equals("SHA-256")) {
            return new org.bouncycastle.asn1.x509.AlgorithmIdentifier(org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_sha256);
        }
        if (digestName.equals("SHA-384")) {
            return new org.bouncycastle.asn1.x509.AlgorithmIdentifier(org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_sha384);
        }
        if (digestName.equals("SHA-512")) {
            return new org.bouncycastle.asn1.x509.AlgorithmIdentifier(org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_sha512);
        }
        throw new IllegalArgumentException("unrecognised digest algorithm: " + digestName);
    }

    /**
     * The bytes as the text format writes them inside quotes: C escapes for the control characters
     * that have one, backslash before quotes and backslashes, printable ASCII as is and every
     * other byte as a three-digit octal escape.
     */
    public static String escapeBytes(ByteString input) {
        StringBuilder builder = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            byte b = input.byteAt(i);
            switch (b) {
                case 0x07: builder.append("\\a"); break;
                case '\b': builder.append("\\b"); break;
                case '\f': builder.append("\\f"); break;
                case '\n': builder.append("\\n"); break;
                case '\r': builder.append("\\r"); break;
                case '\t': builder.append("\\t"); break;
                case 0x0b: builder.append("\\v"); break;
                case '\\': builder.append("\\\\"); break;
                case '\'': builder.append("\\\'"); break;
                case '"': builder.append("\\\""); break;
                default:
                    if (b >= 0x20 && b <= 0x7e) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        builder.append((char) ('0' + ((b >>> 6) & 3)));
                        builder.append((char) ('0' + ((b >>> 3) & 7)));
                        builder.append((char) ('0' + (b & 7)));
                    }
                    break;
            }
        }
        return builder.toString();
    }
}
