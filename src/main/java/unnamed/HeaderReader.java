package unnamed;

import java.io.IOException;

public final class HeaderReader {
    public final zu0 source;
    public long budget;

    public HeaderReader(zu0 bufferedSource) {
        source = bufferedSource;
        // The character budget shared by all header lines is 0x40000, which is 262144 characters.
        budget = 0x40000;
    }

    public final ry3 readHeaders() throws IOException {
        okhttp3.Headers.Builder builder = new okhttp3.Headers.Builder();
        while (true) {
            String line = source.C0(budget);
            budget -= line.length();
            // An empty line ends the headers.
            if (line.length() == 0) return builder.build();
            builder.add(line);
        }
    }
}
