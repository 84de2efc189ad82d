package unnamed;

import android.content.Context;

import com.opera.android.browser.chromium.ChromiumContent;

/**
 * The pull-to-refresh handler of one page's content: start() adds the refresh layout to the
 * content's view group, and reset() takes it out again.
 */
public final class ContentOverscrollHandler extends SwipeRefreshOverscrollHandler {
    public final ChromiumContent content;

    public ContentOverscrollHandler(Context context, ChromiumContent content) {
        super(context);
        this.content = content;
    }
}
