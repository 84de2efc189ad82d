/*
 * Outcome of a purchase attempt as one of three codes, with one subclass per code.
 * OutcomeDispatcher wraps an outcome with its code as the tag, and dispatch turns that tag into
 * the matching OutcomeListener call.
 */
package com.opera.android.billing;


public abstract class BillingOutcome {

    public enum OutcomeCode {
        SUCCESS,
        CANCELLED,
        FAILURE,
    }

    public static final class SuccessOutcome extends BillingOutcome {
        public SuccessOutcome() {
            super(OutcomeCode.SUCCESS);
        }
    }

    public static final class CancelledOutcome extends BillingOutcome {
        public CancelledOutcome() {
            super(OutcomeCode.CANCELLED);
        }
    }

    public static final class FailureOutcome extends BillingOutcome {
        public FailureOutcome() { super(OutcomeCode.FAILURE);}
    }

    /**
     * Exactly one of these methods is called per dispatch.
     */
    public interface OutcomeListener {
        void onSuccess();
        void onCancelled();
        void onFailure();
    }

    public static final class OutcomeDispatcher extends TaggedResult {
        public OutcomeDispatcher(BillingOutcome outcome) {
            super(outcome, outcome.code);
        }
        /**
         * Switches on the tag given at construction, which is the outcome's own code, so a
         * FailureOutcome always reaches onFailure.
         */
        public final void dispatch(OutcomeListener listener) {
            switch ((OutcomeCode) tag) {
                case SUCCESS:
                    listener.onSuccess();
                    break;
                case CANCELLED:
                    listener.onCancelled();
                    break;
                case FAILURE:
                    listener.onFailure();
                    break;
            }
        }
    }

    public BillingOutcome(OutcomeCode code) {
        this.code = code;
    }

    public final OutcomeCode code;
}
