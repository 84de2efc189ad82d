package unnamed;

/**
 * The outcome of verifying a purchase with the backend (PlayPurchaseVerifier.sendVerification):
 * a Result holding either a Success (the token, and whether the backend had verified it already,
 * HTTP 409) or a Failure (the token, after the retries ran out).
 */
public final class PurchaseVerification {
    private PurchaseVerification() {
    }

    /** Either a Success or a Failure. */
    public static final class Result {
        public final Object outcome;

        public Result(Success success) {
            this.outcome = success;
        }

        public Result(Failure failure) {
            this.outcome = failure;
        }

        public final boolean isSuccess() {
            return outcome instanceof Success;
        }

        /** The success, or null for a failure. */
        public final Success getSuccess() {
            return outcome instanceof Success ? (Success) outcome : null;
        }

        /** The purchase token the outcome is for. */
        public final String getPurchaseToken() {
            return outcome instanceof Success ? ((Success) outcome).purchaseToken : ((Failure) outcome).purchaseToken;
        }

        @Override
        public final String toString() {
            return "Result(" + outcome + ")";
        }
    }

    public static final class Success {
        public final String purchaseToken;
        /** The backend answered 409: the purchase had been verified before. */
        public final boolean alreadyVerified;

        public Success(String purchaseToken, boolean alreadyVerified) {
            this.purchaseToken = purchaseToken;
            this.alreadyVerified = alreadyVerified;
        }

        @Override
        public final String toString() {
            return "Success(purchaseToken=" + purchaseToken + ", alreadyVerified=" + alreadyVerified + ")";
        }
    }

    public static final class Failure {
        public final String purchaseToken;

        public Failure(String purchaseToken) {
            this.purchaseToken = purchaseToken;
        }

        @Override
        public final String toString() {
            return "Failure(purchaseToken=" + purchaseToken + ")";
        }
    }
}
