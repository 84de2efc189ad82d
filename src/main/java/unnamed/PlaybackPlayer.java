package unnamed;

/**
 * A player whose listeners hear its events in batches (DispatchAdapter2 hands each listener the
 * player and the set of event flags that changed together).
 */
public interface PlaybackPlayer {

    /** Hears the player's events, a batch at a time. */
    interface EventListener {
        void onEvents(PlaybackPlayer player, EventSet events);
    }

    /** The events of one batch, as flags. */
    final class EventSet {
        public final SparseKeySet flags;

        public EventSet(SparseKeySet flags) {
            this.flags = flags;
        }
    }
}
