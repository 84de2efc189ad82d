package unnamed;

/**
 * The outcome of a purchase verification request: a Result wrapping either a Success (the owner
 * id the server answered, and whether an empty body was accepted) or a Failure.
 */
public final class ServerResponse {
    private ServerResponse() {
    }

    public static final class Result {
        public final Object outcome;

        public Result(Object outcome) {
            this.outcome = outcome;
        }

        public boolean isSuccess() {
            return outcome instanceof Success;
        }
    }

    public static final class Success {
        public final String ownerId;
        public final boolean acceptsEmptyBody;

        public Success(String ownerId, boolean acceptsEmptyBody) {
            this.ownerId = ownerId;
            this.acceptsEmptyBody = acceptsEmptyBody;
        }
    }

    public static final class Failure {
        public Failure() {
        }
    }
}
