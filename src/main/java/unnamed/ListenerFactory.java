package unnamed;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Gives every call of a client the same event listener (the websocket's client gets
 * EmptyHolder.EMPTY, which hears nothing): okhttp3's calls get EventListener.NONE for it.
 */
public final class ListenerFactory implements EventListener.Factory {
    public final EmptyHolder listener;

    public ListenerFactory(EmptyHolder listener) {
        this.listener = listener;
    }

    @Override
    public EventListener create(Call call) {
        return EventListener.NONE;
    }
}
