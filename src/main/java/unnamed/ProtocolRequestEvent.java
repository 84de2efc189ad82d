package unnamed;

/** Posted on the EventBus (IntentRouter.ValueAction) when a link asks for a custom protocol. */
public final class ProtocolRequestEvent {
    public final ProtocolRequest request;

    public ProtocolRequestEvent(ProtocolRequest request) {
        this.request = request;
    }
}
