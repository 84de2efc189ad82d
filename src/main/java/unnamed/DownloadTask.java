package unnamed;

/**
 * One file to download (MiscCallbacks: the newer measurement script): a GET of the URL whose
 * bytes go to the listener; a failed download tells it nothing. type and priority are kept as
 * the maker gives them.
 */
public final class DownloadTask implements Runnable {
    public final String url;
    public final UrlRequest2.Listener listener;
    public final int type;
    public final int priority;

    public DownloadTask(String url, UrlRequest2.Listener listener, int type, int priority) {
        this.url = url;
        this.listener = listener;
        this.type = type;
        this.priority = priority;
    }

    @Override
    public void run() {
        // The GET itself is ScriptDownloadTask's; a failed download leaves what was cached before.
        new ScriptDownloadTask(0, url, error -> { }, listener).run();
    }
}
