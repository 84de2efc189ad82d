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

/**
 * Holds either a ByteBuffer or a String, depending on the constructor. size and updateDigests need
 * the buffer form and the log methods need the string form; the wrong form throws
 * ClassCastException.
 */
public final class ByteBufferSource implements DigestableBuffer {

    public final Comparable value;

    @Override
    public final long size() {
        ByteBuffer localByteBuffer = (ByteBuffer) value;
        return localByteBuffer.capacity();
    }

    @Override
    public final void updateDigests(MessageDigest[] paramArrayOfMessageDigest, long paramLong, int paramInt)
    throws IOException {
        ByteBuffer localByteBuffer1;
        // Position, limit and slice are done under the lock because they change the shared buffer.
        // The slice keeps its own position, so digesting can run outside the lock.
        synchronized (value) {
            localByteBuffer1 = (ByteBuffer) value;
            // Offset plus length must fit in an int and lie within the capacity, or position/limit
            // throw.
            int i = ((int) paramLong);
            ((Buffer) localByteBuffer1).position(i);
            localByteBuffer1 = (ByteBuffer) value;
            ((Buffer) localByteBuffer1).limit(i + paramInt);
            localByteBuffer1 = (ByteBuffer) value;
            localByteBuffer1 = localByteBuffer1.slice();
        }
        int j = paramArrayOfMessageDigest.length;
        int i = 0;
        while (i < j) {
            MessageDigest localObject = paramArrayOfMessageDigest[i];
            ((Buffer) localByteBuffer1).position(0);
            localObject.update(localByteBuffer1);
            i += 1;
        }
    }

    public ByteBufferSource(ByteBuffer param) {
        // Slicing makes index 0 the caller's current position, so size() is the bytes remaining at
        // construction.
        value = param.slice();
    }

    public ByteBufferSource(String param) {
        int uid = android.os.Process.myUid();
        int pid = android.os.Process.myPid();
        // Builds a prefix such as "UID: [10123]  PID: [4567] ". The capacity is only a starting
        // hint.
        StringBuilder localStringBuilder = new StringBuilder(39);
        localStringBuilder.append("UID: [").append(uid);
        localStringBuilder.append("]  PID: [").append(pid).append("] ");
        String tmp = String.valueOf(localStringBuilder.toString());
        value = param.length() != 0 ? tmp.concat(param) : new String(tmp);
    }

    public final void logError(Exception paramException, String str, @Nullable Object... paramArrayOfObject) {
        // Formatting goes ahead only when DisableLogging() returns true.
        if (!LoggingProperties.DisableLogging()) {
            return;
        }
        String str2 = (String) value;
        format(str2, str, paramArrayOfObject);
        LoggingProperties.DisableLogging();
    }

    public final void logMessage(int paramInt, String str, @Nullable Object[] paramArrayOfObject) {
        if (!LoggingProperties.DisableLogging()) {
            return;
        }
        String str2 = (String) value;
        format(str2, str, paramArrayOfObject);
    }

    /**
     * Returns "prefix : message", e.g. ("P", "x=%d", 5) gives "P : x=5". With no arguments the
     * message is used as is, so a '%' is not interpreted. If formatting fails, the arguments are
     * appended as "msg [a, b]".
     */
    public static String format(String paramString1, String paramString2, @Nullable Object... paramArrayOfObject) {
        if (paramArrayOfObject.length > 0) {
            try {
                paramString2 = String.format(Locale.US, paramString2, paramArrayOfObject);
            } catch (IllegalFormatException localIllegalFormatException) {
                String str = "Unable to format ";
                String str2;
                if (paramString2.length() != 0) {
                    str2 = str.concat(paramString2);
                } else {
                    str2 = new String(str);
                }
                LoggingProperties.DisableLogging();
                String joined = TextUtils.join(", ", paramArrayOfObject);
                int length = paramString2.length();
                int length1 = String.valueOf(joined).length();
                paramString2 = new StringBuilder(length + 3 + length1).append(paramString2)
                        .append(" [").append(joined).append("]").toString();
            }
        }
        int length = String.valueOf(paramString1).length();
        int length1 = String.valueOf(paramString2).length();
        return new StringBuilder(length + 3 + length1).append(paramString1)
                .append(" : ").append(paramString2).toString();
    }
}
