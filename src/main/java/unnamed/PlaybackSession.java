package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** Holds the listeners a ListenerDispatcher tells of playback state changes and events. */
public final class PlaybackSession {
    public final CopyOnWriteArrayList<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<EventListener> eventListeners = new CopyOnWriteArrayList<>();

    public interface StateListener {
        void onStateChanged();
    }

    public interface EventListener {
        void onEvent();
    }
}
