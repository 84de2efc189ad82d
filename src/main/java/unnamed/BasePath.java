package unnamed;

import com.opera.android.feed.FeedPolicy;

/** The feed item of one article node, shown under its feed's tracker label. */
public class BasePath extends FeedPolicy {
    public final PathNode node;
    public final String label;

    public BasePath(PathNode node, String label) {
        this.node = node;
        this.label = label;
    }
}
