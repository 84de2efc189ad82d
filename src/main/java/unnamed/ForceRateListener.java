package unnamed;

import android.view.View;

/**
 * The tester page's force rate button: the rating prompt is marked pending, so it shows at the
 * next chance without its usage checks.
 */
public final class ForceRateListener implements View.OnClickListener {
    public final UriTab tab;

    public ForceRateListener(UriTab tab) {
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        AppRatingPrompt.promptPending = true;
    }
}
