package unnamed;

/**
 * Reported to the browser event sink: a tab event (see BrowserEventSink). The sink receives it as is.
 */
public final class TabEventInfo {
}
