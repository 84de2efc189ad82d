package unnamed;

import java.nio.charset.StandardCharsets;

/** Decodes UTF-8 text out of a byte array (a media box's text: Mp4WebvttDecoder). */
public final class Utf8Decoder {
    private Utf8Decoder() {
    }

    /** The length bytes from offset as UTF-8; malformed input becomes U+FFFD. */
    public static String decode(int offset, int length, byte[] data) {
        return new String(data, offset, length, StandardCharsets.UTF_8);
    }
}
