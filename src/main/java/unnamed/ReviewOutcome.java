package unnamed;

/** What came of sending the user to review a subscription price change: the page opened, or it failed. */
public abstract class ReviewOutcome {

    public static final class Opened extends ReviewOutcome {
    }

    public static final class Failed extends ReviewOutcome {
    }

    /** The outcome as delivered to the caller. */
    public static final class Result {
        public final ReviewOutcome outcome;
        /** OPENED or FAILED, as DispatchCallback8 kind 14 reports it (SUCCESS / FAILURE). */
        public final Kind kind;

        public Result(ReviewOutcome outcome) {
            this.outcome = outcome;
            this.kind = outcome instanceof Opened ? Kind.OPENED : Kind.FAILED;
        }
    }

    /** The outcome's kind, in the order the dialog's result codes follow: opened is success. */
    public enum Kind {
        OPENED,
        FAILED
    }
}
