package unnamed;

/** The social SDK's session start-up, as CallbackHandler2 kind 0 guards it (its crash-shield key and state). */
public final class SessionInitializer {
    /** The start-up state; nothing has started. */
    public static final int STATE = 0;

    private SessionInitializer() {
    }
}
