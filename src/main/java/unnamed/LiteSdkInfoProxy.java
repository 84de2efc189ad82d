package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms._ads.internal.client.zzeh;

/** Calls a remote LiteSdkInfo: transaction 1 answers the version, 2 the adapter creator's binder. */
public final class LiteSdkInfoProxy extends RemoteServiceProxy implements LiteSdkInfo {
    public LiteSdkInfoProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    @Override
    public zzeh getLiteSdkVersion() throws RemoteException {
        Parcel reply = transactForReply(1, newRequest());
        try {
            return reply.readInt() != 0 ? zzeh.CREATOR.createFromParcel(reply) : null;
        } finally {
            reply.recycle();
        }
    }

    @Override
    public AdapterCreator getAdapterCreator() throws RemoteException {
        Parcel reply = transactForReply(2, newRequest());
        try {
            IBinder binder = reply.readStrongBinder();
            return binder == null ? null : () -> binder;
        } finally {
            reply.recycle();
        }
    }
}
