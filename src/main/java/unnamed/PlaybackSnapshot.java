package unnamed;

/** A player's state at one moment, as its listeners are told it (RouteHandler's invoke: the loading flag). */
public final class PlaybackSnapshot {
    public final boolean isLoading;
    /** The playback parameters at that moment (CallbackDispatcher kind 2 tells them to a Player.Listener). */
    public com.google.android.exoplayer2.PlaybackParameters playbackParameters;

    public PlaybackSnapshot(boolean isLoading) {
        this.isLoading = isLoading;
    }
}
