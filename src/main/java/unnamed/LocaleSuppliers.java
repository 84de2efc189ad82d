package unnamed;

import com.opera.android.OperaApplication;

/** Makes the application's referral source (kind 3) and translation service (kind 5) on first use. */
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
            case 3:
                return new ReferralSource(app);
            case 5:
                return new TranslationService(app);
            default:
                throw new IllegalArgumentException("Unknown supplier kind " + kind);
        }
    }
}
