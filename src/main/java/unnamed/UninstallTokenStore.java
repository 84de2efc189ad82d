package unnamed;

/** The push token for uninstall tracking: kept here until the tracking SDK is set up, handed to it after. */
public final class UninstallTokenStore {
    /** Whether the tracking SDK is set up and takes tokens directly. */
    public static volatile boolean initialized;
    /** The latest token received before that. */
    public static volatile String pendingToken;

    private UninstallTokenStore() {
    }
}
