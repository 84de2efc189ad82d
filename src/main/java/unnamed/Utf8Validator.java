package unnamed;

/**
 * Tells whether a byte range is well-formed UTF-8 (LiteralByteString.isValidUtf8), with the
 * decoder's tables (Utf8Tables): overlong forms, surrogates, code points above U+10FFFF and
 * sequences cut off at limit are not well-formed.
 */
public final class Utf8Validator {
    private Utf8Validator() {
    }

    /** True when bytes[index, limit) is well-formed UTF-8; an empty range is. */
    public static boolean isValidUtf8(int index, int limit, byte[] bytes) {
        int pos = index;
        while (pos < limit) {
            byte lead = bytes[pos++];
            if (lead >= 0) {
                continue;
            }
            int state = (byte) Utf8Tables.leadBytes[lead & 0x7F];
            while (state >= 0) {
                if (pos >= limit) {
                    return false;
                }
                state = Utf8Tables.transitions[state + ((bytes[pos++] & 0xFF) >>> 4)];
            }
            if (state == -2) {
                return false;
            }
        }
        return true;
    }
}
