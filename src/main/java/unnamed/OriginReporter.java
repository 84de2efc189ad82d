package unnamed;

import com.opera.android.BrowserActivity;

/**
 * A (activity, kind) reporter of where a request came from. Kind 10 (FeedStartPage): the origin
 * of each category selection, reported before the category is selected. Where it is reported is
 * told by no caller, so report() takes the origin and nothing more.
 */
public final class OriginReporter {
    public final BrowserActivity activity;
    public final int kind;

    public OriginReporter(BrowserActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void report(String origin) {
    }
}
