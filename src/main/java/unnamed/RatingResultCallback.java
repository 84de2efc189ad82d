package unnamed;

import com.google.android.play.core.review.ReviewInfo;

/**
 * The listener of one showing of the app-rating prompt: told the user's choice (with the feedback
 * text and its category, when given). It keeps what the prompt handed it: the prompt, the in-app
 * review info (null when none was got) and the time from the review request to the showing (null
 * when no review was requested).
 */
public final class RatingResultCallback implements ChoiceHandler {
    public final AppRatingPrompt prompt;
    public final ReviewInfo reviewInfo;
    public final Long elapsedTime;

    /** The user's last answer: the choice (null for none) and the feedback given with it. */
    public Choice<?> choice;
    public String feedback;
    public String category;

    public RatingResultCallback(AppRatingPrompt prompt, ReviewInfo reviewInfo, Long elapsedTime) {
        this.prompt = prompt;
        this.reviewInfo = reviewInfo;
        this.elapsedTime = elapsedTime;
    }

    @Override
    public final void onChoice(Choice<?> choice, String feedback, String category) {
        this.choice = choice;
        this.feedback = feedback;
        this.category = category;
    }
}
