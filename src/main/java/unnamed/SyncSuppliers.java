package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.utilities.MainThread;

/** Makes the application's install-referrer helper and its location cache, by kind. */
public final class SyncSuppliers implements Provider4<Object> {
    public final OperaApplication app;
    public final int kind;

    public SyncSuppliers(OperaApplication app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 2:
                return new NotificationHelper(app);
            case 3:
                return new LocationCache(app, MainThread.executor);
            default:
                throw new IllegalArgumentException("Unknown supplier kind " + kind);
        }
    }
}
