package unnamed;

/** Whether media played is audio or video. */
public enum MediaType {
    AUDIO,
    VIDEO;

    /** What a media source holds. */
    public enum Kind {
        AUDIO,
        VIDEO,
        AUDIO_PLAYLIST
    }
}
