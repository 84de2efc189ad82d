package unnamed;

import android.content.Context;

import com.opera.android.feed.FeedCustomizeController;
import com.opera.api.Callback;

/**
 * A feed card's dismiss, by kind. Kind 6 (FeedCustomizeController's card, handed the clicked view's
 * context): the card stays only while "enable_newsfeed" is on and the news is not shown, so its
 * dismiss turns the news feed setting off (as NewsFeedCategoryManager writes it), and the
 * controller's settings observer then drops the card.
 */
public final class FeedCallback implements Callback<Context> {
    public final Object target;
    public final int kind;

    public FeedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult2(Context context) {
        FeedCustomizeController controller = (FeedCustomizeController) target;
        controller.settings.setIntSetting(0, "enable_newsfeed");
    }
}
