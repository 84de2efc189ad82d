package unnamed;

/**
 * Reported to the browser event sink: a tab load (see BrowserEventSink). The sink receives it as is.
 */
public final class TabLoadInfo {
}
