package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.feed.FeedButtonStrip;

/**
 * The host of the feed's button strip: a button press of either kind (1 or any other) has the browser
 * activity show the start page's customization (ClickDispatcher2 kind 6, BrowserActivity.refreshUi(boolean)).
 */
public final class BrowserAction2 implements FeedButtonStrip.FeedButtonStripHost {
    public final BrowserActivity activity;
    public final int kind;

    public BrowserAction2(BrowserActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
