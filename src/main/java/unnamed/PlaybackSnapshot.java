package unnamed;

/** A player's state at one moment, as its listeners are told it (RouteHandler's invoke: the loading flag). */
public final class PlaybackSnapshot {
    public final boolean isLoading;

    public PlaybackSnapshot(boolean isLoading) {
        this.isLoading = isLoading;
    }
}
