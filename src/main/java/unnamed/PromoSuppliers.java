package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.continue_on_booking.ContinueOnBookingManager;

/** Makes the application's promotion services on first use, by kind. */
public final class PromoSuppliers implements Provider4<Object> {
    public final OperaApplication app;
    public final int kind;

    public PromoSuppliers(OperaApplication app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 2:
                return new ContinueOnBookingManager(app, AppServices.getNotifications());
            case 4:
                return new ShakeWinSource(app);
            case 5:
                // The mobile campaigns' source, which their push channel hands messages to.
                return app.getShakeWinState();
            default:
                throw new IllegalArgumentException("Unknown supplier kind " + kind);
        }
    }
}
