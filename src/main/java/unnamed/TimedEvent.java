package unnamed;

/**
 * Reported to the browser event sink: a timed page event (see BrowserEventSink). The sink receives it as is.
 */
public final class TimedEvent {
}
