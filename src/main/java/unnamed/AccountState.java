package unnamed;

/**
 * What the app knows of the user's account: signed out, signed in (with its names and sync
 * status), pending, anonymous, none, failed to load, or not known yet. A listener is told of the
 * state through the method for its kind.
 */
public abstract class AccountState {

    /** Receives an account state; each kind has its own method, and a listener takes those it needs. */
    public interface Listener {
        default void onSignedOut(SignedOut signedOut) {
        }

        default void onSignedIn(SignedIn signedIn) {
        }

        default void onPending(Pending pending) {
        }

        default void onAnonymous(Anonymous anonymous) {
            onAnonymousAccount(anonymous);
        }

        default void onAnonymousAccount(Anonymous anonymous) {
        }

        default void onNoAccount(NoAccount noAccount) {
        }

        default void onError(Failure failure) {
        }

        default void onEmpty(Empty empty) {
        }
    }

    /** Something the user asks for about the account, sent to the account's event sink. */
    public interface Action {
    }

    public abstract void accept(Listener listener);

    public static final class SignedOut extends AccountState {
        @Override
        public void accept(Listener listener) {
            listener.onSignedOut(this);
        }
    }

    public static final class SignedIn extends AccountState {
        public final String displayName;
        public final String accountName;
        public final int syncStatus;

        public SignedIn(String displayName, String accountName, int syncStatus) {
            this.displayName = displayName;
            this.accountName = accountName;
            this.syncStatus = syncStatus;
        }

        @Override
        public void accept(Listener listener) {
            listener.onSignedIn(this);
        }
    }

    public static final class Pending extends AccountState {
        @Override
        public void accept(Listener listener) {
            listener.onPending(this);
        }
    }

    public static final class Anonymous extends AccountState {
        public final int syncStatus;

        public Anonymous(int syncStatus) {
            this.syncStatus = syncStatus;
        }

        @Override
        public void accept(Listener listener) {
            listener.onAnonymous(this);
        }
    }

    public static final class NoAccount extends AccountState {
        @Override
        public void accept(Listener listener) {
            listener.onNoAccount(this);
        }
    }

    public static final class Failure extends AccountState {
        public final String message;

        public Failure(String message) {
            this.message = message;
        }

        @Override
        public void accept(Listener listener) {
            listener.onError(this);
        }
    }

    public static final class Empty extends AccountState {
        @Override
        public void accept(Listener listener) {
            listener.onEmpty(this);
        }
    }

    /** What a sync snapshot reads of the account (SettingsSyncManager.SyncState): whether it is signed in. */
    public Snapshot getSnapshot() {
        return new Snapshot(this instanceof SignedIn);
    }

    /** One reading of the account for a sync snapshot. */
    public static final class Snapshot {
        public final boolean signedIn;

        public Snapshot(boolean signedIn) {
            this.signedIn = signedIn;
        }
    }
}
