package unnamed;

/**
 * An ad listener that ignores what it hears: a video ad request's own listener while its load
 * callbacks, which hold the caller's listener, report the outcome (ChangeDispatcher kind 3/4).
 */
public final class NoOpAdListener implements AdListener {
    public static final NoOpAdListener INSTANCE = new NoOpAdListener();

    private NoOpAdListener() {
    }

    @Override
    public final void onFailed(AdError error) {
    }
}
