package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.feed.FeedButtonStrip;

/**
 * The host of the feed's button strip: a press of the customize button (kind 1) shows the start page's
 * customization, of any other kind has the browser activity lay its bars out again (ClickDispatcher2 kind 6).
 */
public final class BrowserAction2 implements FeedButtonStrip.FeedButtonStripHost {
    public final BrowserActivity activity;
    public final int kind;

    public BrowserAction2(BrowserActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
