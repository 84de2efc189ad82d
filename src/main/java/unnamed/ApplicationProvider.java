package unnamed;

import com.opera.android.OperaApplication;

/** Builds an application-wide service by kind (kind 3: the live scores' push service, ServiceFactory2 case 3). */
public final class ApplicationProvider implements Provider4<Object> {
    public final OperaApplication app;
    public final int kind;

    public ApplicationProvider(OperaApplication app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 3:
                return new PushService(app);
            default:
                throw new IllegalStateException("No service of kind " + kind);
        }
    }
}
