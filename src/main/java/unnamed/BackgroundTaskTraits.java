package unnamed;

/** How a posted task is run (PostTask's traits); DEFAULT_TRAITS: on the UI thread, no priority. */
public final class BackgroundTaskTraits {
    public static final BackgroundTaskTraits DEFAULT_TRAITS = new BackgroundTaskTraits();

    private BackgroundTaskTraits() {
    }
}
