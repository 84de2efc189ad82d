package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.feed.FeedController;

/**
 * Builds one of the application's components on demand. Kind 6, the only one made, is the feed
 * controller (the source feeds and feed helpers of each location).
 */
public final class ComponentSupplier {
    public final OperaApplication application;
    public final int kind;

    public ComponentSupplier(OperaApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    public Object get() {
        if (kind != 6) {
            throw new IllegalArgumentException("kind " + kind);
        }
        return new FeedController(application);
    }
}
