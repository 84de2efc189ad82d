package unnamed;

import okio.BufferedSource;
import java.io.Closeable;
import okhttp3.MediaType;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The body of an HTTP response: its length (getTimestamp), media type (parseValue) and bytes
 * (getPayload), read once. Closing it closes the bytes' source.
 */
public abstract class TimedEntryBase implements Closeable {

    /** The length in bytes, or -1 when unknown. */
    public abstract long getTimestamp();

    public abstract MediaType parseValue();

    public abstract BufferedSource getPayload();

    public final MediaType contentType() {
        return parseValue();
    }

    /** The whole body as UTF-8 text; the body is closed afterwards. */
    public final String string() throws IOException {
        try (BufferedSource source = getPayload()) {
            return source.readString(StandardCharsets.UTF_8);
        }
    }

    public final String readString() throws IOException {
        return string();
    }

    public final String readUtf8() throws IOException {
        return string();
    }

    @Override
    public void close() throws IOException {
        getPayload().close();
    }
}
