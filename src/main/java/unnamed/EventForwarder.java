package unnamed;

/** Hands every event on to its delegate. */
public final class EventForwarder implements EventHandler {
    public final EventHandler delegate;

    public EventForwarder(EventHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handle(BrowserEvent event, EventSource<?> source) {
        delegate.handle(event, source);
    }
}
