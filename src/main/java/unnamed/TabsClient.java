package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

/**
 * A connection to a browser's custom tabs service: the service and the component it runs in.
 */
public class TabsClient {
    public static final String ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService";

    public final TabsService service;
    public final ComponentName componentName;

    public TabsClient(TabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    /**
     * Binds to the custom tabs service of the browser package; false when it cannot be bound.
     * connection hears when the service is connected.
     */
    public static boolean bindCustomTabsService(Context context, String packageName, TabsServiceConnection connection) {
        Intent intent = new Intent(ACTION_CUSTOM_TABS_CONNECTION);
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        connection.context = context.getApplicationContext();
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
    }

    /** Asks the browser to get ready; false when it refuses or cannot be reached. */
    public boolean warmup() {
        try {
            return service.warmup();
        } catch (RemoteException e) {
            return false;
        }
    }

    /** A new session reporting to callback, or null when the browser refuses it. */
    public TabsSession newSession(TabsCallback callback) {
        TabsCallback sessionCallback = callback != null ? callback : new TabsCallback();
        try {
            if (!service.newSession(sessionCallback)) {
                return null;
            }
        } catch (RemoteException e) {
            return null;
        }
        return new TabsSession(service, sessionCallback, componentName);
    }
}
