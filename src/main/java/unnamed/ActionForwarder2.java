/*
 * Passes each action event unchanged to the wrapped sink's media-event handler.
 */
package unnamed;

public final class ActionForwarder2 {
    public final BrowserEventSink delegate;

    public ActionForwarder2(BrowserEventSink counter) {
        this.delegate = counter;
    }

    public final void forward(ActionType event) {
        this.delegate.onMediaEvent(event);
    }
}
