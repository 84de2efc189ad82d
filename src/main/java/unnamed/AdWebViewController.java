package unnamed;

/**
 * Drives an ad's web view: its engine listener hears when the ad page finishes (the
 * operaadx://FINISHED url, RouteHandler.handleUrl), after which finished is set; any other url goes
 * to processUrl, which says whether the controller consumed it.
 */
public abstract class AdWebViewController {
    public BrowserEngine.EngineListener listener;
    public boolean finished;

    /** True when the controller handled the url itself; false lets the web view load it. */
    public abstract boolean processUrl(String url);
}
