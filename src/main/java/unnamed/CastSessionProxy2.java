/*
 * Client-side binder proxy for the cast framework's ISession interface. Each method builds a
 * request parcel through BinderProxy. It then either hands the parcel to transactOneWay with a
 * code, or takes a reply from transactForReply, reads one value and recycles the reply. Codes 1,
 * 3, 5 and 9 return an object wrapper, a string and two booleans. Codes 12, 13 and 15 carry one
 * int, and nothing is read back.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CastSessionProxy2 extends BinderProxy implements SessionInterface {
    public CastSessionProxy2(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.ISession");
    }

    @Override
    public final void reportResult3103() throws RemoteException {
        // Writes the fixed value 3103 under code 15; no reply is read.
        Parcel parcel = createRequestParcel();
        parcel.writeInt(3103);
        transactOneWay(15, parcel);
    }

    @Override
    public final boolean isFlagSet() throws RemoteException {
        Parcel parcel = transactForReply(9, createRequestParcel());
        int version = ParcelUtil.version;
        // Booleans arrive as ints, and any nonzero value reads as true.
        boolean flagSet = parcel.readInt() != 0;
        // Recycling comes only after the read, because a recycled parcel's data can no longer be
        // used.
        parcel.recycle();
        return flagSet;
    }

    @Override
    public final IObjectWrapper getWrappedObject() throws RemoteException {
        Parcel parcel = transactForReply(1, createRequestParcel());
        // asInterface gives a local object when the binder lives in this process and a proxy
        // otherwise.
        IObjectWrapper wrapped = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapped;
    }

    @Override
    public final void reportResult(int i) throws RemoteException {
        Parcel parcel = createRequestParcel();
        // The caller's int is sent unchanged under code 13, while reportResult3101 and
        // reportResult3103 send fixed values under codes 12 and 15.
        parcel.writeInt(i);
        transactOneWay(13, parcel);
    }

    @Override
    public final String getSessionId() throws RemoteException {
        Parcel parcel = transactForReply(3, createRequestParcel());
        // Parcel.readString yields null when the remote side wrote a null string.
        String sessionId = parcel.readString();
        parcel.recycle();
        return sessionId;
    }

    @Override
    public final boolean isConnected() throws RemoteException {
        Parcel parcel = transactForReply(5, createRequestParcel());
        int version = ParcelUtil.version;
        boolean connected = parcel.readInt() != 0;
        parcel.recycle();
        return connected;
    }

    @Override
    public final void reportResult3101() throws RemoteException {
        Parcel parcel = createRequestParcel();
        parcel.writeInt(3101);
        transactOneWay(12, parcel);
    }
}
