package unnamed;

import com.opera.android.OperaApplication;

/** The application's install-referral source (made by LocaleSuppliers kind 3). */
public final class ReferralSource {
    public final OperaApplication app;

    public ReferralSource(OperaApplication app) {
        this.app = app;
    }
}
