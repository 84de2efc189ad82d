package unnamed;

/**
 * The VPN feedback dialog's model: the user's input (rating, comment, sent) and the view state
 * made from it. A rating can be sent once one is chosen; the comment field shows from then on. The
 * dialog's actions are reported to the user state (the statistics): LOW a send, MEDIUM the negative
 * button, HIGH a cancel; a send also gives the view state a thank-you to show once.
 */
public final class VpnFeedbackViewModel {
    public final NewsDataSource userState;
    public final LruCache2<FeedbackInput> input = new LruCache2<>(FeedbackInput.INITIAL);
    public final LruCache2<FeedbackViewState> viewState;
    public OneShotEvent thankYouEvent;

    public VpnFeedbackViewModel(NewsDataSource userState) {
        this.userState = userState;
        this.viewState = new LruCache2<>(stateOf(FeedbackInput.INITIAL));
        this.input.observeForever(value -> this.viewState.setValue(stateOf(value)));
    }

    public final FeedbackViewState stateOf(FeedbackInput value) {
        boolean rated = value.rating != null;
        return new FeedbackViewState(value.rating, rated && !value.submitted, rated, value.comment, this.thankYouEvent);
    }

    public final void onAction(Level4 action) {
        FeedbackInput value = this.input.getValue();
        if (action == Level4.LOW) {
            this.userState.record("vpn_pro_feedback", value.rating, String.valueOf(value.comment));
            this.thankYouEvent = new OneShotEvent(null);
            this.viewState.setValue(stateOf(value));
        } else {
            this.userState.record("vpn_pro_feedback_dismissed", action == Level4.HIGH ? "cancel" : "negative");
        }
    }
}
