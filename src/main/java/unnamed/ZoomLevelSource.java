package unnamed;

/**
 * Reported to the browser event sink: where a zoom level came from (see BrowserEventSink). The sink receives it as is.
 */
public final class ZoomLevelSource {
}
