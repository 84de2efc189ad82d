package unnamed;

/**
 * Reported to the browser event sink: a request for the page to yield (see BrowserEventSink). The sink receives it as is.
 */
public final class YieldRequest {
}
