package unnamed;

/** The engine's answer to selecting around the caret, handed to each selection client (EventSink.onData). */
public final class SinkEvent {
}
