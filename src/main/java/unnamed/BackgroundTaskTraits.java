package unnamed;

/**
 * The traits a background task is posted with (OperaBackgroundService posts with DEFAULT_TRAITS).
 */
public final class BackgroundTaskTraits {
    /** The default traits: nothing beyond a plain background task. */
    public static final BackgroundTaskTraits DEFAULT_TRAITS = new BackgroundTaskTraits();

    private BackgroundTaskTraits() {
    }
}
