package unnamed;

/** Posted on the event bus when the browser is to restart. */
public final class RestartEvent {
}
