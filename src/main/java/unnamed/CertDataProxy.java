/*
 * Binder proxy for ICertData with two synchronous calls. Code 2 returns an int read from the
 * reply, and code 1 returns an object wrapper built from a strong binder. Both recycle the reply
 * parcel only after reading from it.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends BinderProxy implements ConfigInterface {
    public CertDataProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final int getVersionCode() throws RemoteException {
        Parcel parcel = transactForReply(2, createRequestParcel());
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }

    @Override
    public final IObjectWrapper getConfig() throws RemoteException {
        Parcel parcel = transactForReply(1, createRequestParcel());
        IObjectWrapper config = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return config;
    }
}
