package unnamed;

/** Asked whether it takes over a URL a web view is about to load (true: consumed, not loaded). */
public interface UrlOverrideHandler {
    boolean handleUrl(String url);
}
