package unnamed;

import com.opera.android.OperaApplication;

/** Makes the application's language, update and referral services on first use, by kind. */
public final class LocaleSuppliers implements Provider4<Object> {
    public final OperaApplication app;
    public final int kind;

    public LocaleSuppliers(OperaApplication app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 2:
                return new UpdateManager(app);
            case 3:
                return new ReferralSource(app);
            case 5:
                return new TranslationService(app);
            default:
                throw new IllegalArgumentException("Unknown supplier kind " + kind);
        }
    }
}
