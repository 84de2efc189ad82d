package unnamed;

/** Posted on the event bus when an external intent takes the browser over and overlays close. */
public final class BrowserEvent {
}
