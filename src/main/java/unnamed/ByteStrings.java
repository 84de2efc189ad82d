package unnamed;

import org.bouncycastle.util.encoders.Hex;

/** Text forms of ASN.1 byte strings. */
public final class ByteStrings {
    /** "#" followed by the bytes in lower-case hex, as octet strings print. */
    public static String fromBytes(byte[] bytes) {
        return "#" + Hex.toHexString(bytes);
    }
}
