package unnamed;

/**
 * The outcome of verifying a purchase with the server.
 */
public abstract class VerificationResult {

    private VerificationResult() {
    }

    /** The server answered: the purchase was verified or it was not. */
    public static final class Completed extends VerificationResult {
        public final Outcome outcome;

        public Completed(Outcome outcome) {
            this.outcome = outcome;
        }
    }

    public abstract static class Outcome {
        private Outcome() {
        }
    }

    /** Verified; the body is the server's answer. */
    public static final class Verified extends Outcome {
        public final String body;

        public Verified(String body) {
            this.body = body;
        }
    }

    public static final class Failed extends Outcome {
    }
}
