package unnamed;

/**
 * Where media is being played, for the duration statistics.
 */
public enum PlaybackState {
    NONE,
    BACKGROUND,
    FOREGROUND,
    FOREGROUND_PAUSED,
    FULLSCREEN,
    MINI,
    PICTURE_IN_PICTURE
}
