/*
 * Holds a text value, a timestamp and a payload source, all set at construction; parseValue reads
 * the text as an OkHttp MediaType and gives null when the text is null or MediaType.parse throws
 * IllegalArgumentException.
 */
package unnamed;

import okhttp3.MediaType;
import okio.BufferedSource;

public final class TimedEntry extends TimedEntryBase {
    public final String text;
    public final long timestamp;
    public final BufferedSource payload;

    public TimedEntry(String text, long timestamp, BufferedSource payload) {
        this.text = text;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public MediaType parseValue() {
        if (text == null) {
            return null;
        }
        try {
            return MediaType.parse(text);
        } catch (IllegalArgumentException e) {
            // invalid value string
            return null;
        }
    }

    @Override
    public BufferedSource getPayload() {
        // Returns the stored source itself, so every caller reads and consumes the same buffered
        // stream.
        return payload;
    }
}
