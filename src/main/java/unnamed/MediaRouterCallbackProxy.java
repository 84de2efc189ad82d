/*
 * Forwards media route events across a binder. Each method packs its arguments into a fresh
 * request Parcel and sends it with transactVoid under its own transaction code. The descriptor
 * passed to the superclass names the remote interface, and the receiving side must read the fields
 * in exactly the order written here.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MediaRouterCallbackProxy extends RemoteServiceProxy implements MediaRouterCallback {

    public MediaRouterCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
    }

    @Override
    public final void onRouteAdded(Bundle bundle, String id) throws RemoteException {
        Parcel parcel = newRequest();
        // The id is written first and the bundle second, the reverse of the parameter order.
        parcel.writeString(id);
        ParcelUtil.writeParcelable(parcel, bundle);
        transactVoid(1, parcel);
    }

    @Override
    public final void onRouteChanged(Bundle bundle, String id) throws RemoteException {
        Parcel parcel = newRequest();
        parcel.writeString(id);
        ParcelUtil.writeParcelable(parcel, bundle);
        transactVoid(2, parcel);
    }

    @Override
    public final void onRouteRemoved(Bundle bundle, String id) throws RemoteException {
        Parcel parcel = newRequest();
        parcel.writeString(id);
        ParcelUtil.writeParcelable(parcel, bundle);
        transactVoid(3, parcel);
    }

    @Override
    public final void onRouteSelected(Bundle bundle, String id) throws RemoteException {
        Parcel parcel = newRequest();
        parcel.writeString(id);
        ParcelUtil.writeParcelable(parcel, bundle);
        transactVoid(4, parcel);
    }

    @Override
    public final void onRouteUnselected(String id, int type, Bundle bundle) throws RemoteException {
        Parcel parcel = newRequest();
        parcel.writeString(id);
        ParcelUtil.writeParcelable(parcel, bundle);
        // Here the type is written after the bundle, although it sits between id and bundle in the
        // parameters.
        parcel.writeInt(type);
        transactVoid(6, parcel);
    }
}
