package unnamed;

import android.content.ComponentName;
import android.net.Uri;
import android.os.RemoteException;

/**
 * A custom tabs session: the browser's service, the callback the browser reports to, and the
 * browser's component.
 */
public final class TabsSession {
    public final TabsService service;
    public final TabsCallback callback;
    public final ComponentName componentName;

    public TabsSession(TabsService service, TabsCallback callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }

    /** Hints that uri may be launched next; false when the browser refuses or cannot be reached. */
    public boolean mayLaunchUrl(Uri uri) {
        try {
            return service.mayLaunchUrl(callback, uri);
        } catch (RemoteException e) {
            return false;
        }
    }
}
