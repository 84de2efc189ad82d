package unnamed;

/** Fixed URL parts: the web schemes, and the prefixes left out when a URL is shown as a title. */
public final class UrlConstants {
    public static final String[] schemes = {"http", "https"};
    public static final String[] values = {"http://", "https://", "www."};

    private UrlConstants() {
    }
}
