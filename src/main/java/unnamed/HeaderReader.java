/*
 * Reads HTTP header lines from an okio source until an empty line and returns them as okhttp
 * Headers. budget starts at 0x40000 (262144) characters and shrinks by each line's length across
 * all calls on this reader.
 */
package unnamed;

import java.io.IOException;

public final class HeaderReader {
    public final okio.BufferedSource source;
    public long budget;

    public HeaderReader(okio.BufferedSource bufferedSource) {
        source = bufferedSource;
        budget = 0x40000;
    }

    public final okhttp3.Headers readHeaders() throws IOException {
        okhttp3.Headers.Builder builder = new okhttp3.Headers.Builder();
        while (true) {
            String line = source.readUtf8LineStrict(budget);
            // For example, after a 100-character line the next read may span at most 262044 bytes.
            // readUtf8LineStrict throws EOFException when no line end is found within that limit.
            budget -= line.length();
            if (line.length() == 0) return builder.build();
            builder.add(line);
        }
    }
}
