package unnamed;

/**
 * Where a sign-in is started from. The lists' sync-paused rows start it from the default source.
 */
public enum SignInSource {
    DEFAULT;

    public static SignInSource getDefault() {
        return DEFAULT;
    }
}
