package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset and hashing that encoded messages share. */
public final class CodecSupport {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private CodecSupport() {
    }

    /** A long's hash as an int: its halves folded together. */
    public static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }
}
