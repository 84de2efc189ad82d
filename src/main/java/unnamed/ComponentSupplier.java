package unnamed;

import com.opera.android.OperaApplication;

/**
 * One of the application's components by id. Kind 6, the only one made, is the app's feed
 * controller (the source feeds and feed helpers of each location), made once by the application.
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
        return application.getFeedController();
    }
}
