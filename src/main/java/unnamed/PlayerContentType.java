package unnamed;

/**
 * What a media player plays.
 */
public enum PlayerContentType {
    AUDIO,
    VIDEO
}
