package unnamed;

/**
 * Reported to the browser event sink: a zoom level (see BrowserEventSink). The sink receives it as is.
 */
public final class ZoomLevelInfo {
}
