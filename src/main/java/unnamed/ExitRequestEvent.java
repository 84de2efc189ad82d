package unnamed;

/** Posted on the event bus when the user asks to exit the browser from the main menu. */
public final class ExitRequestEvent {
}
