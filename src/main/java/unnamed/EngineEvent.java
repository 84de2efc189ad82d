package unnamed;

/**
 * An event from the browser engine as CallbackAdapter5 kind 0 receives it: any event cancels the
 * pending request; the event's content is not read.
 */
public class EngineEvent {
}
