package unnamed;

/**
 * An ad's video player (MediaPlayerAdapter is the platform MediaPlayer one); its listeners hear
 * when playback starts.
 */
public interface VideoPlayer {
    interface Listener {
        void onStarted();
    }
}
