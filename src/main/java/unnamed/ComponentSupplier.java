package unnamed;

import com.opera.android.OperaApplication;

/**
 * One of the application's components by id. Kind 6, the only one made, is the app's feed
 * controller (the source feeds and feed helpers of each location), made once by the application.
 */
public final class ComponentSupplier implements ValueProvider {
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
        return application.getFeedController();
    }

    /** The same component, for the holders that take it as a ValueProvider (FeedStartPage's header). */
    @Override
    public Object getValue() {
        return get();
    }
}
