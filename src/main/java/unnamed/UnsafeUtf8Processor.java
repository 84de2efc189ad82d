package unnamed;

import sun.misc.Unsafe;

/**
 * The UTF-8 processor that writes array bytes through Unsafe (Utf8.ENCODER when UnsafeSupport
 * offers array and buffer operations). It checks the room first, then writes without per-byte
 * bounds checks; the output is the same as SafeUtf8Processor's.
 */
public final class UnsafeUtf8Processor extends BarcodeWriterBase10 {
    private static final long BYTE_ARRAY_BASE = Unsafe.ARRAY_BYTE_BASE_OFFSET;

    @Override
    public int encodeToBytes(CharSequence chars, byte[] bytes, int pos, int length) {
        if ((pos | length | (bytes.length - pos - length)) < 0) {
            throw new ArrayIndexOutOfBoundsException(
                    "Failed writing " + chars + " at index " + pos + " of " + bytes.length);
        }
        int needed = Utf8.encodedLength(chars);
        if (needed > length) {
            // Not enough room: the safe path throws at the exact place.
            return new SafeUtf8Processor().encodeToBytes(chars, bytes, pos, length);
        }
        Unsafe unsafe = UnsafeSupport.UNSAFE;
        long out = BYTE_ARRAY_BASE + pos;
        int utf16Length = chars.length();
        for (int i = 0; i < utf16Length; i++) {
            char c = chars.charAt(i);
            if (c < 0x80) {
                unsafe.putByte(bytes, out++, (byte) c);
            } else if (c < 0x800) {
                unsafe.putByte(bytes, out++, (byte) (0xC0 | (c >>> 6)));
                unsafe.putByte(bytes, out++, (byte) (0x80 | (0x3F & c)));
            } else if (c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c) {
                unsafe.putByte(bytes, out++, (byte) (0xE0 | (c >>> 12)));
                unsafe.putByte(bytes, out++, (byte) (0x80 | (0x3F & (c >>> 6))));
                unsafe.putByte(bytes, out++, (byte) (0x80 | (0x3F & c)));
            } else {
                final char low;
                if (i + 1 == utf16Length || !Character.isSurrogatePair(c, (low = chars.charAt(++i)))) {
                    throw new UnpairedSurrogateException2(i - 1, utf16Length);
                }
                int codePoint = Character.toCodePoint(c, low);
                unsafe.putByte(bytes, out++, (byte) (0xF0 | (codePoint >>> 18)));
                unsafe.putByte(bytes, out++, (byte) (0x80 | (0x3F & (codePoint >>> 12))));
                unsafe.putByte(bytes, out++, (byte) (0x80 | (0x3F & (codePoint >>> 6))));
                unsafe.putByte(bytes, out++, (byte) (0x80 | (0x3F & codePoint)));
            }
        }
        return (int) (out - BYTE_ARRAY_BASE);
    }
}
