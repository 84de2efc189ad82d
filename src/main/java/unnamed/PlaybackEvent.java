package unnamed;

/**
 * A media player call that the player reporter records.
 */
public enum PlaybackEvent {
    PREPARE,
    PREPARE_ASYNC,
    PLAY,
    PAUSE,
    STOP,
    SEEK_FORWARD,
    SEEK_BACK
}
