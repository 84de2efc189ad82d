/*
 * Provider that builds or fetches one application service, chosen by the type index given at
 * construction. Each get call repeats that choice. Indices 0 to 2 return what the application
 * already exposes, and 3 and 4 construct a new object on every call. Any other index returns the
 * cipher held in the application's lazy data holder.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.BrowserActivity.ActivityHolder;
import com.opera.android.OperaApplication;
import com.opera.android.ServiceLocator;
import com.opera.android.utilities.MainThread;
import com.opera.android.vpn.VpnController;

public final class ServiceFactory implements InstanceProvider, Provider4 {

    public final int type;
    public final OperaApplication app;

    public ServiceFactory(OperaApplication app, int type) {
        this.type = type;
        this.app = app;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0: {
                int initFlag = BrowserActivity.INIT_FLAG;
                return app.getLiveFeed();
            }
            case 1: {
                int initFlag = ActivityHolder.INIT_FLAG;
                return app.getSessionTracker();
            }
            case 2: {
                return app.getVpnAppWidgetHelper();
            }
            case 3: {
                return new AppFeatures(app, AppServices.SCHEDULER, app.getSettingsManager());
            }
            case 4: {
                // The VPN client source pairs an application provider with the default client
                // config's factory.
                ProviderPair vpnClient = new ProviderPair(
                        new IndexedAppProvider(app, 5),
                        ClientConfig.DEFAULT.factory
                );
                return new VpnController(
                        app,
                        app.getSettingsManager(),
                        MainThread.EXECUTOR,
                        vpnClient,
                        AppServices.getHelper(),
                        app.getNativeLibraryLoader()
                );
            }
            // Any index outside 0 to 4, negative ones included, lands here.
            default: {
                ServiceLocator.LazyHolder holder = app.dataHolder;
                final IndexedAppFactory factory = new IndexedAppFactory(app, 1);
                // An object of another type in the holder fails this cast with ClassCastException.
                return (SecureCipher) holder.lazy.get(factory);
            }
        }
    }
}
