package unnamed;

/** The result of loading the signed-in user's account: the user, nothing, not found, or a failure. */
public abstract class UserAccount {
    /** The server's id of the account, sent with requests as "uid"; null while unknown. */
    public String uid;

    public interface Visitor {
        void onEmptyResult(EmptyResult emptyResult);

        void onUserLoaded(User user);

        void onLoadFailed(LoadFailure loadFailure);

        void onNotFound(NotFound notFound);
    }

    public abstract void accept(Visitor visitor);

    /** No one is signed in. */
    public static final class EmptyResult extends UserAccount {
        @Override
        public final void accept(Visitor visitor) {
            visitor.onEmptyResult(this);
        }
    }

    public static final class User extends UserAccount {
        public final String name;
        public final String email;
        public final String avatarUrl;

        public User(String name, String email, String avatarUrl) {
            this.name = name;
            this.email = email;
            this.avatarUrl = avatarUrl;
        }

        @Override
        public final void accept(Visitor visitor) {
            visitor.onUserLoaded(this);
        }
    }

    public static final class LoadFailure extends UserAccount {
        public final Throwable error;

        public LoadFailure(Throwable error) {
            this.error = error;
        }

        @Override
        public final void accept(Visitor visitor) {
            visitor.onLoadFailed(this);
        }
    }

    /** The account no longer exists on the server. */
    public static final class NotFound extends UserAccount {
        @Override
        public final void accept(Visitor visitor) {
            visitor.onNotFound(this);
        }
    }
}
