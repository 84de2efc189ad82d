/*
 * Compares binder tokens by their bytes. The constructor checks the input length and hashes the
 * array once, and both hashCode and getHash return that stored value. equals accepts any
 * ConfigInterface, compares its hash first, and then unwraps its config binder and compares those
 * bytes with this token's toByteArray. getConfig wraps the toByteArray result in a new
 * ByteArrayBinder on each call.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.RemoteException;
import android.support.annotation.LoggingProperties;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import com.google.android.gms.common.internal.Preconditions;

/** Binder token backed by a 25-byte array; tokens are equal when their bytes are equal. */
public abstract class ByteArrayToken extends BinderBase2 {

    public final int hash;

    public ByteArrayToken(byte[] token) {
        // Any length other than 25 is rejected with an IllegalArgumentException before the hash is
        // taken.
        Preconditions.checkArgument(token.length == 25);
        hash = Arrays.hashCode(token);
    }

    /** Converts a string to a byte array using ISO Latin 1 encoding. */
    public static byte[] toLatin1Bytes(String text) {
        try {
            // ISO-8859-1 gives one byte per char and replaces chars above 255; every Java platform
            // must support this charset, so the catch is not expected to run.
            return text.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException ex) {
            throw new AssertionError(ex);
        }
    }

    public abstract byte[] toByteArray();

    @Override
    public final boolean equals(Object o) {
        if (o == null || !(o instanceof ConfigInterface)) return false;
        try {
            ConfigInterface that = (ConfigInterface) o;
            // Unequal hashes settle the answer without a call across the binder.
            if (that.getHash() != hash) {
                return false;
            }
            IObjectWrapper binder = that.getConfig();
            if (binder == null) {
                return false;
            }
            byte[] thatToken = (byte[]) ByteArrayBinder.unwrap(binder);
            return Arrays.equals(toByteArray(), thatToken);
        } catch (RemoteException ex) {
            // A RemoteException from either remote call counts as not equal instead of
            // propagating.
            LoggingProperties.DisableLogging();
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final int getHash() {
        return hash;
    }

    @Override
    public final IObjectWrapper getConfig() {
        byte[] bytes = toByteArray();
        return new ByteArrayBinder<>(bytes);
    }
}
