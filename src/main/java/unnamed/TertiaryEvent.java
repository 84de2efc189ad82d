package unnamed;

/**
 * Reported to the browser event sink: a page event of the third kind (see BrowserEventSink). The sink receives it as is.
 */
public final class TertiaryEvent {
}
