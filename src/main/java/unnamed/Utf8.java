/*
 * Works out UTF-8 byte counts and writes UTF-8 into a ByteBuffer. encodedLength adds extra bytes
 * to the char count and rejects unpaired surrogates and totals past int range. encodeUtf8 picks an
 * array, direct-buffer or fallback path by buffer kind. partialCodePoint packs the bytes ending an
 * incomplete sequence into one int, or returns -1.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Utility methods for UTF-8 encoding.
 */
public final class Utf8 {
    /**
     * UnsafeUtf8Processor is chosen only when both UnsafeSupport flags are true.
     */
    public static final BarcodeWriterBase10 ENCODER = (UnsafeSupport.ARRAY_OPERATIONS && UnsafeSupport.BUFFER_OPERATIONS) ? new UnsafeUtf8Processor() : new SafeUtf8Processor();

    /**
     * i is the index after the first byte and end the limit, so 0, 1 or 2 further bytes pick the
     * packing; any other count throws AssertionError.
     */
    public static int partialCodePoint(int i, int end, byte[] buffer) {
        byte b1 = buffer[i - 1];
        switch (end - i) {
            case 0:
                return Utf8.partialCodePoint2(b1);
            case 1:
                return Utf8.partialCodePoint3(b1, buffer[i]);
            case 2:
                return Utf8.partialCodePoint4(b1, buffer[i], buffer[i + 1]);
            default:
                throw new AssertionError();
        }
    }

    private static int partialCodePoint2(final int b1) {
        if (b1 > -12) {
            return -1;
        }
        return b1;
    }

    private static int partialCodePoint3(final int b1, final int b2) {
        if (b1 > -12 || b2 > -65) {
            return -1;
        }
        return b1 ^ (b2 << 8);
    }

    private static int partialCodePoint4(final int b1, final int b2, final int b3) {
        if (b1 > -12 || b2 > -65 || b3 > -65) {
            return -1;
        }
        return b1 ^ (b2 << 8) ^ (b3 << 16);
    }

    public static int encodedLength(final CharSequence charSequence) {
        final int length = charSequence.length();
        int extraBytes = 0;
        int value;
        // skip the leading ASCII run
        for (value = 0; value < length && charSequence.charAt(value) < '\u0080'; value++) {}
        int n = length;
        while (value < length) {
            final char char1 = charSequence.charAt(value);
            if (char1 < '\u0800') {
                // 127 - c is negative exactly when c is at least 128, so the shift adds 1 for such
                // chars and 0 otherwise.
                n += 127 - char1 >>> 31;
                value++;
                continue;
            }
            final int length2 = charSequence.length();
            for (; value < length2; value++) {
                final char char2 = charSequence.charAt(value);
                if (char2 < '\u0800') {
                    extraBytes += 127 - char2 >>> 31;
                }
                else {
                    // Chars from U+0800 add 2; a valid surrogate pair adds 2 here and skips its
                    // low half, totalling 4 bytes. Example: "a€" gives 2 + 2 = 4.
                    extraBytes += 2;
                    // a surrogate has to be part of a valid pair
                    if ('\ud800' <= char2 && char2 <= '\udfff') {
                        if (Character.codePointAt(charSequence, value) < 65536) {
                            throw new UnpairedSurrogateException(value, length2);
                        }
                        value++;
                    }
                }
            }
            n += extraBytes;
            break;
        }
        // A total below the char count can only come from int overflow.
        if (n < length) {
            throw new IllegalArgumentException(
                    StringUtils.concat(54, "UTF-8 length does not fit in int: ", n + 4294967296L));
        }
        return n;
    }

    public static void encodeUtf8(final CharSequence charSequence, final ByteBuffer byteBuffer) {
        if (byteBuffer.hasArray()) {
            final int arrayOffset = byteBuffer.arrayOffset();
            ((Buffer) byteBuffer).position(Utf8.ENCODER.encodeToBytes(
                    charSequence, byteBuffer.array(), byteBuffer.position() + arrayOffset, byteBuffer.remaining()) - arrayOffset);
        }
        else if (byteBuffer.isDirect()) {
            Utf8.ENCODER.writeUtf8(charSequence, byteBuffer);
        }
        else {
            BarcodeWriterBase.encodeUtf8(charSequence, byteBuffer);
        }
    }
}
