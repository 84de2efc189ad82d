package unnamed;

/** One redirect a page made: from the URL it was asked for to the URL it ended at (UiCallbacks). */
public final class UrlRedirectTask {
    public final String fromUrl;
    public final String toUrl;

    public UrlRedirectTask(String fromUrl, String toUrl) {
        this.fromUrl = fromUrl;
        this.toUrl = toUrl;
    }
}
