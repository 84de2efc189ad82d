package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;

import org.bouncycastle.crypto.digests.KeccakDigest;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

/** Small helpers: hex digits, quiet closing, bundles, set hashes, Q-encoded words, ENS name hashes. */
public final class ByteStringUtils {
    public static final char[] hexDigits = "0123456789abcdef".toCharArray();

    private ByteStringUtils() {
    }

    /** Closes the resource, ignoring a null one and any failure to close. */
    /** Tells the user that My Flow needs a connected device first (the switch stays off). */
    public static void showSignInRequired(android.content.Context context) {
        android.widget.Toast.makeText(context, com.browser.operb.R.string.flow_sign_in_required, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException | RuntimeException ignored) {
        }
    }

    /** A bundle of the key/value pairs; values of an unsupported type throw IllegalArgumentException. */
    @SafeVarargs
    public static Bundle bundleOf(Pair2<String, ?>... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair2<String, ?> pair : pairs) {
            String key = pair.first;
            Object value = pair.second;
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getName() + " for key \"" + key + "\"");
            }
        }
        return bundle;
    }

    /**
     * The ENS name hash (EIP-137) of a dotted name: 32 zero bytes for "", else
     * keccak256(hash(parent) + keccak256(label)) from the last label inwards. Labels are taken in
     * lower case; an empty label throws IllegalArgumentException.
     */
    public static byte[] nameHash(String name) {
        byte[] node = new byte[32];
        if (name == null || name.isEmpty()) {
            return node;
        }
        String[] labels = name.toLowerCase(Locale.ROOT).split("\\.", -1);
        for (int i = labels.length - 1; i >= 0; i--) {
            if (labels[i].isEmpty()) {
                throw new IllegalArgumentException("Empty label in " + name);
            }
            byte[] labelHash = keccak256(labels[i].getBytes(StandardCharsets.UTF_8));
            byte[] joined = Arrays.copyOf(node, 64);
            System.arraycopy(labelHash, 0, joined, 32, 32);
            node = keccak256(joined);
        }
        return node;
    }

    /** A set's hash code as Set.hashCode defines it: the sum of its elements' hash codes. */
    public static int hashOfSet(Set<?> set) {
        int hash = 0;
        for (Object element : set) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }

    /**
     * Decodes the text of a "Q"-encoded word (RFC 2047): '_' is a space and "=XX" a byte in hex;
     * the bytes are read in the charset.
     */
    public static String decodeQEncoding(String text, Charset charset) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '_') {
                out.write(' ');
            } else if (c == '=' && i + 2 < text.length()) {
                out.write(Integer.parseInt(text.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                out.write(c);
            }
        }
        return new String(out.toByteArray(), charset);
    }

    /**
     * A text field's input connection gets the hint of the layout around it (a TextInputLayout
     * shows the hint outside the field) when the field itself gives the keyboard none.
     */
    public static void applyEditorInfo(View view, EditorInfo editorInfo, InputConnection inputConnection) {
        if (inputConnection == null || editorInfo.hintText != null) {
            return;
        }
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof WithHint) {
                editorInfo.hintText = ((WithHint) parent).getHint();
                return;
            }
        }
    }

    private static byte[] keccak256(byte[] input) {
        KeccakDigest digest = new KeccakDigest(256);
        digest.update(input, 0, input.length);
        byte[] out = new byte[32];
        digest.doFinal(out, 0);
        return out;
    }

    /** The app context measurement was set up for (Analytics2's start), once per process. */
    private static ContextConfig measurementConfig;

    /** Sets measurement up for the context; a second set-up throws IllegalStateException. */
    public static synchronized void setUp(android.content.Context context, ContextConfig config) {
        if (measurementConfig != null) {
            throw new IllegalStateException("measurement is already set up");
        }
        measurementConfig = config;
        ByteStringUtils.context = context;
    }

    /** The app context the measurement was set up with; null before setUp (FlagCache then gives defaults). */
    public static volatile android.content.Context context;

    /** The task as a pending result: its value through resultMapper, its failure through errorMapper (CastApiAdapter.sendMessage). */
    public static <R> PendingResultTask<R> chain(com.google.android.gms.tasks.Task<?> task,
            java.util.function.Function<Object, R> resultMapper, java.util.function.Function<Exception, R> errorMapper) {
        return new PendingResultTask<>(task, resultMapper, errorMapper);
    }

    /**
     * The task as a pending result (CastConnectionControllerStub): its value becomes the result by
     * resultConverter; a failure's status (an ApiException's own, else an internal error) by
     * statusConverter.
     */
    public static com.google.android.gms.common.api.internal.BasePendingResult<com.google.android.gms.common.api.Result> toPendingResult(
            com.google.android.gms.tasks.Task<?> task, final ResultFactory resultConverter, final ResultFactory statusConverter) {
        final com.google.android.gms.common.api.internal.BasePendingResult<com.google.android.gms.common.api.Result> pending =
                new com.google.android.gms.common.api.internal.BasePendingResult<com.google.android.gms.common.api.Result>(android.os.Looper.getMainLooper()) {
                    @Override
                    protected com.google.android.gms.common.api.Result createFailedResult(com.google.android.gms.common.api.Status status) {
                        return statusConverter.convert(status);
                    }
                };
        task.addOnCompleteListener(done -> {
            if (done.isSuccessful()) {
                pending.setResult(resultConverter.convert(done.getResult()));
            } else {
                Exception e = done.getException();
                com.google.android.gms.common.api.Status status = e instanceof com.google.android.gms.common.api.ApiException
                        ? new com.google.android.gms.common.api.Status(((com.google.android.gms.common.api.ApiException) e).getStatusCode(), e.getMessage())
                        : new com.google.android.gms.common.api.Status(com.google.android.gms.common.api.CommonStatusCodes.INTERNAL_ERROR, e == null ? null : e.getMessage());
                pending.setResult(statusConverter.convert(status));
            }
        });
        return pending;
    }

    /** Whether the address bar shows its clear action now: while something in the bar has focus. */
    public static boolean canShowAction(android.view.View root) {
        return root.findFocus() != null;
    }

    /**
     * Whether the address bar's trailing part shows the local mode while no page is shown
     * (BasicOmniBoxState, flag 64): the same check as the clear action's in that state.
     */
    public static boolean isSupported(android.view.View root) {
        return canShowAction(root);
    }

    /**
     * Checks a barcode format read from a barcode detection message: the formats are 0 to 13
     * (aztec to UPC-E); any other value fails the decoding.
     */
    public static void validate(int format) {
        if (format < 0 || format > 13) {
            throw new ParseException2("Invalid enum value.");
        }
    }
}
