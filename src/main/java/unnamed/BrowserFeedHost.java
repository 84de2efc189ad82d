package unnamed;

import com.opera.android.BrowserActivity;

/** A host told whether the news feed is the page in front; it belongs to the browser activity. */
public abstract class BrowserFeedHost {
    public final BrowserActivity activity;

    public BrowserFeedHost(BrowserActivity activity) {
        this.activity = activity;
    }

    public abstract void setFeedActive(boolean active);
}
