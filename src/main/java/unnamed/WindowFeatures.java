package unnamed;

/**
 * Reported to the browser event sink: the features a page asked its new window to have (see BrowserEventSink). The sink receives it as is.
 */
public final class WindowFeatures {
}
