package unnamed;

import com.opera.android.OperaApplication;

/** Makes the application's account-side services on first use, by kind. */
public final class AccountStateSuppliers implements Provider4<Object> {
    public final OperaApplication app;
    public final int kind;

    public AccountStateSuppliers(OperaApplication app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 4:
                return new ProfileSyncController(this.app);
            case 5:
                return new VpnRepository(this.app);
            case 6:
                return this.app.getCurrentAccount();
            default:
                throw new IllegalArgumentException("Unknown supplier kind " + this.kind);
        }
    }
}
