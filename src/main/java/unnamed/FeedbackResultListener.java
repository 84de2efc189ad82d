package unnamed;

/** Hears the feedback dialog's result for the rate flow it belongs to. */
public final class FeedbackResultListener {
    public final RateFlow flow;

    public FeedbackResultListener(RateFlow flow) {
        this.flow = flow;
    }
}
