package unnamed;

/** Told of an ad player's events: ad breaks starting and ending, pause, resume and errors (AdPlayerListener). */
public interface PlayerEvents {
    void onAdBreakStarted();

    void onAdBreakEnded();

    void onPaused();

    void onResumed();

    void notifyError();
}
