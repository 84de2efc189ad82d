package unnamed;

/** The ads code's logger, as read where a remote call fails. */
public final class AdLogging {
    /** Never set: AdLogger's calls are static. */
    public static AdLogger logger;

    private AdLogging() {
    }
}
