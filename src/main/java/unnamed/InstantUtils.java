package unnamed;

/** The attribution service's state in this process: the session it opened, with the install referrer it reported. */
public final class InstantUtils {
    public static final InstantUtils instance = new InstantUtils();

    /** An attribution session. */
    public static final class Session {
        public final String referrer;

        public Session(String referrer) {
            this.referrer = referrer;
        }
    }

    public volatile Session session;

    private InstantUtils() {
    }
}
