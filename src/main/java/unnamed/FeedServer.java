package unnamed;

import java.net.URL;

/** A news feed server, by its address. */
public final class FeedServer {
    public final URL url;

    public FeedServer(URL url) {
        this.url = url;
    }
}
