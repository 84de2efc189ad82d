/*
 * Notifies a PlaybackSession's listeners on the calling thread. Every state listener is called
 * before any event listener, each in its collection's order.
 */
package unnamed;

public final class ListenerDispatcher implements Dispatchable {
    public final PlaybackSession host;

    public ListenerDispatcher(PlaybackSession playbackSession) {
        this.host = playbackSession;
    }

    public final void dispatchEvents() {
        PlaybackSession session = this.host;
        for (PlaybackSession.StateListener stateListener : session.stateListeners) {
            stateListener.onStateChanged();
        }
        for (PlaybackSession.EventListener eventListener : session.eventListeners) {
            eventListener.onEvent();
        }
    }
}
