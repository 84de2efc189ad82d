package unnamed;

/** Events about the app's own update, posted on the EventBus. */
public final class UpdateEvents {
    private UpdateEvents() {
    }

    /** A flexible update has finished downloading and waits to be installed. */
    public static final class Downloaded {
    }
}
