package unnamed;

/**
 * The state of the sync account: idle, pending, failed, or active with the signed-in user's name,
 * e-mail and avatar. An observer handles each state in its own method.
 */
public abstract class SyncStatus {
    public interface Observer {
        void onIdle(Idle status);

        void onPending(Pending status);

        void onFailed(Failed status);

        void onActive(Active status);
    }

    /** Calls the observer's method for this state. */
    public abstract void accept(Observer observer);

    /** No account is syncing. */
    public static final class Idle extends SyncStatus {
        @Override
        public void accept(Observer observer) {
            observer.onIdle(this);
        }
    }

    /** Sync is being set up. */
    public static final class Pending extends SyncStatus {
        @Override
        public void accept(Observer observer) {
            observer.onPending(this);
        }
    }

    /** Setting up sync failed. */
    public static final class Failed extends SyncStatus {
        @Override
        public void accept(Observer observer) {
            observer.onFailed(this);
        }
    }

    /** An account is syncing. */
    public static final class Active extends SyncStatus {
        public final String displayName;
        public final String email;
        /** Where the account's picture is, or null. */
        public final String avatar;

        public Active(String displayName, String email, String avatar) {
            this.displayName = displayName;
            this.email = email;
            this.avatar = avatar;
        }

        @Override
        public void accept(Observer observer) {
            observer.onActive(this);
        }
    }
}
