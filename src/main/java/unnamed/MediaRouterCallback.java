package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The cast framework's media router callback binder interface: told when a route is added, changed,
 * removed, selected or unselected.
 */
public interface MediaRouterCallback extends IInterface {
    void onRouteAdded(Bundle bundle, String id) throws RemoteException;

    void onRouteChanged(Bundle bundle, String id) throws RemoteException;

    void onRouteRemoved(Bundle bundle, String id) throws RemoteException;

    void onRouteSelected(Bundle bundle, String id) throws RemoteException;

    void onRouteUnselected(String id, int type, Bundle bundle) throws RemoteException;
}
