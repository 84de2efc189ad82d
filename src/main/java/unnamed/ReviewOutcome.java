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

        public Result(ReviewOutcome outcome) {
            this.outcome = outcome;
        }
    }
}
