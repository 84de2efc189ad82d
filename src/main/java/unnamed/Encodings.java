package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charsets messages are encoded in. */
public final class Encodings {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
