package unnamed;

/**
 * Reported to the browser event sink: what a zoom change applied to (see BrowserEventSink). The sink receives it as is.
 */
public final class ZoomTarget {
}
