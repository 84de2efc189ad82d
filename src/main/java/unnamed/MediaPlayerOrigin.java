package unnamed;

/** Where the media player was opened from (reported with the player's opening). */
public enum MediaPlayerOrigin {
    INTENT
}
