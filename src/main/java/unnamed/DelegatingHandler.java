/*
 * MessageHandler that stores the EventDispatcher given at construction in a final field.
 */
package unnamed;

public final class DelegatingHandler implements MessageHandler {
    public final EventDispatcher delegate;

    public DelegatingHandler(AdItem item, EventDispatcher dispatcher) {
        this.delegate = dispatcher;
    }
}
