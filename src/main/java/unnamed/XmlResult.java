package unnamed;

/**
 * Reported to the browser event sink: the result of a page's XML request (see BrowserEventSink). The sink receives it as is.
 */
public final class XmlResult {
}
