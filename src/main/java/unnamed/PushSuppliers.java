package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.utilities.MainThread;

/** Makes the application's push-side and backup services on first use, by kind. */
public final class PushSuppliers implements Provider4<Object> {
    public final OperaApplication app;
    public final int kind;

    public PushSuppliers(OperaApplication app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 1:
                return new BackupHelper(app);
            case 2:
                // The onboarding consents and the pushed sequence state.
                return new ConsentStore(PrefsUtil.load(app, MainThread.executor, "consents"));
            case 4:
                // The news usage reporter (ServiceFactory2 makes it).
                return new ServiceFactory2(app, 4).get();
            default:
                throw new IllegalArgumentException("Unknown supplier kind " + kind);
        }
    }
}
