package unnamed;

/**
 * Reported to the browser event sink: a page's zoom changed (see BrowserEventSink). The sink receives it as is.
 */
public final class ZoomInfo {
}
