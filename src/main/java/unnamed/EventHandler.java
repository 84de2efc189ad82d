package unnamed;

/** Handles a browser event coming from a source. */
public interface EventHandler {
    void handle(BrowserEvent event, EventSource<?> source);
}
