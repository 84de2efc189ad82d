package unnamed;

/**
 * Shared static state. lock is final, so all code synchronizing on it uses the same monitor.
 */
public abstract class SyncState {
    public static boolean initialized;
    public static int counter;
    public static final Object lock = new Object();

    /**
     * The account's sync state as a value (NavigationHelper): off, failed with a code, active, or
     * pending. A visitor is told of the state through the method for its kind.
     */
    public abstract void accept(Visitor visitor);

    public interface Visitor {
        void onDisabled(Disabled event);

        void onError(Error event);

        void onActive(Active event);

        void onPending(Pending event);
    }

    /** Sync is off. */
    public static final class Disabled extends SyncState {
        @Override
        public void accept(Visitor visitor) {
            visitor.onDisabled(this);
        }
    }

    /** Sync failed; code tells why (1: the account's onboarding is not finished). */
    public static final class Error extends SyncState {
        public final int code;

        public Error(int code) {
            this.code = code;
        }

        @Override
        public void accept(Visitor visitor) {
            visitor.onError(this);
        }
    }

    /** Sync is on. */
    public static final class Active extends SyncState {
        @Override
        public void accept(Visitor visitor) {
            visitor.onActive(this);
        }
    }

    /** Sync is being set up. */
    public static final class Pending extends SyncState {
        @Override
        public void accept(Visitor visitor) {
            visitor.onPending(this);
        }
    }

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
