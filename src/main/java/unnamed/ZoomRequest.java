package unnamed;

/**
 * Reported to the browser event sink: a request to zoom (see BrowserEventSink). The sink receives it as is.
 */
public final class ZoomRequest {
}
