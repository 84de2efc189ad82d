package unnamed;

/**
 * Reported to the browser event sink: a page's request to open a window (see BrowserEventSink). The sink receives it as is.
 */
public final class WindowRequest {
}
