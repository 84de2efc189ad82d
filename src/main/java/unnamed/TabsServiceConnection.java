package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Hears a browser's custom tabs service connect: the bound service arrives as a client in
 * onConnected.
 */
public abstract class TabsServiceConnection implements ServiceConnection {
    /** The application context the service was bound from (TabsClient.bindCustomTabsService). */
    public Context context;

    /** The client of a service that has just connected. */
    public static final class ConnectedClient extends TabsClient {
        public ConnectedClient(TabsService service, ComponentName componentName) {
            super(service, componentName);
        }
    }

    public abstract void onConnected(ConnectedClient connectedClient);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        onConnected(new ConnectedClient(TabsService.asInterface(service), name));
    }
}
