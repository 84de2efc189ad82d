/*
 * Client-side Binder proxy for the cast framework's ICastSession interface. Each method fills a
 * request parcel from the BinderProxy base with its arguments and sends it as a one-way
 * transaction under a fixed code, from 1 to 6, so no reply is read. The write order in each method
 * is what the remote side unmarshals, so fields must not be reordered or dropped.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;

public final class CastSessionProxy extends BinderProxy implements CastSessionLog {
    public CastSessionProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.ICastSession");
    }

    @Override
    public final void onSessionEnded() throws RemoteException {
        Parcel parcel = createRequestParcel();
        // A null parcelable is written as the single argument, so the receiver still finds a slot
        // for it.
        ParcelUtil.writeParcelable(parcel, (Parcelable) null);
        transactOneWay(1, parcel);
    }

    @Override
    public final void onStatusChanged(int i) throws RemoteException {
        Parcel parcel = createRequestParcel();
        parcel.writeInt(i);
        transactOneWay(5, parcel);
    }

    @Override
    public final void onApplicationConnected(ApplicationMetadata applicationMetadata, String str,
                                             String str2, boolean z) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelUtil.writeParcelable(parcel, applicationMetadata);
        parcel.writeString(str);
        parcel.writeString(str2);
        // The boolean travels as an int, 1 for true and 0 for false.
        parcel.writeInt(z ? 1 : 0);
        transactOneWay(4, parcel);
    }

    @Override
    public final void onMuteChanged(boolean z) throws RemoteException {
        Parcel parcel = createRequestParcel();
        int flag = ParcelUtil.flag;
        parcel.writeInt(z ? 1 : 0);
        // A second int, always 0, follows the mute flag.
        parcel.writeInt(0);
        transactOneWay(6, parcel);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelUtil.writeParcelable(parcel, connectionResult);
        transactOneWay(3, parcel);
    }

    @Override
    public final void onConnectionSuspended(int i) throws RemoteException {
        Parcel parcel = createRequestParcel();
        parcel.writeInt(i);
        transactOneWay(2, parcel);
    }
}
