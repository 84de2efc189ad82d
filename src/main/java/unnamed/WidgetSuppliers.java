package unnamed;

import com.opera.android.OperaApplication;

/**
 * Makes the application's widget-side services on first use, by kind: 2 the live feed, 3 the
 * activity foreground observer, 4 the VPN app widget's controller (over the VPN subscription
 * state and the VPN controller).
 */
public final class WidgetSuppliers implements Provider4<Object> {
    public final OperaApplication app;
    public final int kind;

    public WidgetSuppliers(OperaApplication app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 2:
                return new LiveFeed(app);
            case 3:
                return new ActivityLifecycleObserver();
            case 4:
                return new VpnWidgetController(app, app.getVpnRepository(), app.getVpnManager());
            default:
                throw new IllegalArgumentException("Unknown supplier kind " + kind);
        }
    }
}
