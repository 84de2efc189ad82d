package unnamed;

/**
 * The UTF-8 processor that works on arrays by plain indexing (Utf8.ENCODER when Unsafe is not
 * available). "é€" becomes C3 A9 E2 82 AC.
 */
public final class SafeUtf8Processor extends BarcodeWriterBase10 {
    @Override
    public int encodeToBytes(CharSequence chars, byte[] bytes, int pos, int length) {
        int utf16Length = chars.length();
        int j = pos;
        int i = 0;
        int limit = pos + length;
        char c;
        // ASCII prefix is copied directly.
        for (; i < utf16Length && i + j < limit && (c = chars.charAt(i)) < 0x80; i++) {
            bytes[j + i] = (byte) c;
        }
        if (i == utf16Length) {
            return j + utf16Length;
        }
        j += i;
        for (; i < utf16Length; i++) {
            c = chars.charAt(i);
            if (c < 0x80 && j < limit) {
                bytes[j++] = (byte) c;
            } else if (c < 0x800 && j <= limit - 2) {
                bytes[j++] = (byte) (0xC0 | (c >>> 6));
                bytes[j++] = (byte) (0x80 | (0x3F & c));
            } else if ((c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c) && j <= limit - 3) {
                bytes[j++] = (byte) (0xE0 | (c >>> 12));
                bytes[j++] = (byte) (0x80 | (0x3F & (c >>> 6)));
                bytes[j++] = (byte) (0x80 | (0x3F & c));
            } else if (j <= limit - 4) {
                // A surrogate pair becomes one four-byte sequence.
                final char low;
                if (i + 1 == utf16Length || !Character.isSurrogatePair(c, (low = chars.charAt(++i)))) {
                    throw new UnpairedSurrogateException2(i - 1, utf16Length);
                }
                int codePoint = Character.toCodePoint(c, low);
                bytes[j++] = (byte) (0xF0 | (codePoint >>> 18));
                bytes[j++] = (byte) (0x80 | (0x3F & (codePoint >>> 12)));
                bytes[j++] = (byte) (0x80 | (0x3F & (codePoint >>> 6)));
                bytes[j++] = (byte) (0x80 | (0x3F & codePoint));
            } else {
                if ((Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE)
                        && (i + 1 == utf16Length || !Character.isSurrogatePair(c, chars.charAt(i + 1)))) {
                    throw new UnpairedSurrogateException2(i, utf16Length);
                }
                throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + j);
            }
        }
        return j;
    }
}
