package unnamed;

/**
 * Reported to the browser event sink: a page's web state (see BrowserEventSink). The sink receives it as is.
 */
public final class WebStateInfo {
    /** The VPN Pro price change dialog was cancelled. */
    public static final WebStateInfo PRICE_CHANGE_CANCELLED = new WebStateInfo();
}
