package unnamed;

/**
 * Reported to the browser event sink: a page's web state (see BrowserEventSink). The sink receives it as is.
 */
public final class WebStateInfo {
}
