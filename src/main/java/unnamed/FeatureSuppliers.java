package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.utilities.PackageUtils;

/**
 * The application's lazily made feature services: kind 3 the live score manager, kind 4 the VPN
 * gate keeper, kind 6 the favorites store.
 */
public final class FeatureSuppliers implements Provider4 {
    public final OperaApplication application;
    public final int kind;

    public FeatureSuppliers(OperaApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 3:
                // The live score dependencies (a bare module where live scores are unsupported).
                return new ServiceFactory2(application, 3).get();
            case 4:
                // VPN Pro is a store subscription: its services are open only where the store is.
                return new GateKeeper(PackageUtils.isInstalled(application, "com.android.vending"));
            case 6:
                // The one store that AppServices hands out to the rest of the app.
                return AppServices.getFavorites();
            default:
                throw new IllegalStateException("Unknown supplier kind " + kind);
        }
    }
}
