package unnamed;

/** Hands the reasons submitted in a FeedbackReasonFragment to its callback. */
public final class FeedbackReasonListener implements FeedbackReasonFragment.FeedbackListener {
    public final FeedbackFlow.ReasonCallback callback;

    public FeedbackReasonListener(FeedbackFlow.ReasonCallback callback) {
        this.callback = callback;
    }
}
