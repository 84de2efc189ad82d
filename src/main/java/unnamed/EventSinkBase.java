package unnamed;

/** The base of the browser's event sinks (BrowserEventSink); it declares no event of its own. */
public interface EventSinkBase {
}
