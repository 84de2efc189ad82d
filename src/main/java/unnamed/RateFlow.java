package unnamed;

import android.content.Context;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * One showing of the app-rating prompt (AppRatingPrompt.showPrompt makes it, the rate dialog
 * reads it): the context whose dialog queue shows its dialogs (host), the ad-block count shown,
 * the in-app review manager and info (both may be null) and the listener told the user's choice.
 */
public final class RateFlow {
    /** Told the outcome of the flow; a ChoiceHandler hears the user's choice. */
    public interface Listener {
    }

    public final Context host;
    public final long adBlockCount;
    public final UiEventListener config;
    public final ReviewManager reviewManager;
    public final ReviewInfo reviewInfo;
    public Listener listener;

    public RateFlow(Context context, long adBlockCount, UiEventListener config, ReviewManager reviewManager,
            ReviewInfo reviewInfo) {
        this.host = context;
        this.adBlockCount = adBlockCount;
        this.config = config;
        this.reviewManager = reviewManager;
        this.reviewInfo = reviewInfo;
    }

    /** Shown when the store page cannot be opened. */
    public final void showFallback() {
    }
}
