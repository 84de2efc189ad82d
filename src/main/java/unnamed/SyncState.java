package unnamed;

/**
 * Shared static state. lock is final, so all code synchronizing on it uses the same monitor.
 */
public final class SyncState {
    public static boolean initialized;
    public static int counter;
    public static final Object lock = new Object();

    /** A sync state change as its listeners are told it; the visitors of service states see nothing of it. */
    public static final class Changed extends ServiceState.Value {
        public final SyncState state;

        public Changed(SyncState state) {
            this.state = state;
        }

        @Override
        public void accept(ServiceState.Visitor visitor) {
        }
    }
}
