package unnamed;

/**
 * What the VPN feedback dialog shows (VpnFeedbackViewModel.viewState): the chosen rating (null for
 * none), whether it can be sent, whether the comment field shows, the comment, and the thank-you
 * to show once after a send (null when there is none).
 */
public final class FeedbackViewState {
    public final Integer rating;
    public final boolean submitEnabled;
    public final boolean inputVisible;
    public final CharSequence feedbackText;
    public final OneShotEvent thankYouEvent;

    public FeedbackViewState(Integer rating, boolean submitEnabled, boolean inputVisible, CharSequence feedbackText, OneShotEvent thankYouEvent) {
        this.rating = rating;
        this.submitEnabled = submitEnabled;
        this.inputVisible = inputVisible;
        this.feedbackText = feedbackText;
        this.thankYouEvent = thankYouEvent;
    }
}
