package unnamed;

/**
 * The buttons of a page's media playback notification: stop, pause, play, a media session action
 * (0..19) and a seek to a position in milliseconds.
 */
public interface MediaSessionListener {
    void onStop();

    void onPause();

    void onPlay();

    void onAction(int action);

    void onSeekTo(long position);
}
