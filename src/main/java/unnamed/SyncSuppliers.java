package unnamed;

import com.opera.android.OperaApplication;

/** Makes the application's install-referrer helper and hands out the native library loader, by kind. */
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
                return NativeLibraryLoader.instance;
            default:
                throw new IllegalArgumentException("Unknown supplier kind " + kind);
        }
    }
}
