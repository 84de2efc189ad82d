/*
 * Wraps one value that can play one of two roles, and the constructor chosen decides which. As a
 * byte buffer, it reports its size and feeds a byte range into message digests. As a prefix built
 * from the process UID and PID, it builds log text. A method of the role not chosen fails with
 * ClassCastException on its cast.
 */
package unnamed;

import android.support.annotation.LoggingProperties;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.IllegalFormatException;
import java.util.Locale;

public final class ByteBufferSource implements DigestableBuffer {

    /**
     * Holds either a slice of the given ByteBuffer or the log prefix string, depending on the
     * constructor.
     */
    public final Comparable value;

    @Override
    public final long size() {
        ByteBuffer buffer = (ByteBuffer) value;
        // Capacity is the full length here because the slice made in the constructor starts at
        // zero and covers the remaining source bytes.
        return buffer.capacity();
    }

    @Override
    public final void updateDigests(MessageDigest[] digests, long offset, int length)
    throws IOException {
        ByteBuffer slice;
        // The shared buffer's limit and position are both changed, so the lock stops concurrent
        // callers from interleaving those steps before the slice is taken.
        synchronized (value) {
            slice = (ByteBuffer) value;
            // The limit is set before the position because a position may not exceed the limit.
            // For offset 10 and length 5, the slice covers bytes 10 to 14 and has size 5.
            int i = ((int) offset);
            ((Buffer) slice).limit(i + length);
            slice = (ByteBuffer) value;
            ((Buffer) slice).position(i);
            slice = (ByteBuffer) value;
            slice = slice.slice();
        }
        int count = digests.length;
        int i = 0;
        while (i < count) {
            MessageDigest digest = digests[i];
            ((Buffer) slice).position(0);
            digest.update(slice);
            i += 1;
        }
    }

    public ByteBufferSource(ByteBuffer buffer) {
        value = buffer.slice();
    }

    public ByteBufferSource(String text) {
        int uid = android.os.Process.myUid();
        int pid = android.os.Process.myPid();
        StringBuilder builder = new StringBuilder(39);
        builder.append("UID: [").append(uid);
        builder.append("]  PID: [").append(pid).append("] ");
        String prefix = String.valueOf(builder.toString());
        // For text "x", the value becomes "UID: [u]  PID: [p] x", where u and p are the process
        // UID and PID. Empty text leaves only the prefix.
        value = text.length() != 0 ? prefix.concat(text) : new String(prefix);
    }

    public final void logError(Exception e, String message, @Nullable Object... args) {
        if (!LoggingProperties.DisableLogging()) {
            return;
        }
        String prefix = (String) value;
        format(prefix, message, args);
        LoggingProperties.DisableLogging();
    }

    public final void logMessage(int level, String message, @Nullable Object[] args) {
        if (!LoggingProperties.DisableLogging()) {
            return;
        }
        String prefix = (String) value;
        format(prefix, message, args);
    }

    /**
     * Formats with Locale.US only when args are given, then joins the prefix and message with " :
     * ". For prefix "P", message "n=%d" and args {5}, it returns "P : n=5".
     */
    public static String format(String prefix, String message, @Nullable Object... args) {
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                String str = "Unable to format ";
                String errorMessage;
                if (message.length() != 0) {
                    errorMessage = str.concat(message);
                } else {
                    errorMessage = new String(str);
                }
                LoggingProperties.DisableLogging();
                String joined = TextUtils.join(", ", args);
                int length = message.length();
                int length1 = String.valueOf(joined).length();
                message = new StringBuilder(length + 3 + length1).append(message)
                        .append(" [").append(joined).append("]").toString();
            }
        }
        int length = String.valueOf(prefix).length();
        int length1 = String.valueOf(message).length();
        return new StringBuilder(length + 3 + length1).append(prefix)
                .append(" : ").append(message).toString();
    }
}
