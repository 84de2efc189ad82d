/*
 * Forwards four service lifecycle calls over a binder to the remote interface named in the
 * constructor. Each call builds a request parcel, writes its arguments in a fixed order and
 * transacts with its own code: 1 create, 2 start command, 3 bind, 4 destroy. onCreate and
 * onDestroy are one-way and get no reply, while onBind and onStartCommand read their result from
 * the reply parcel and then recycle it.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReconnectionServiceProxy extends BinderProxy implements ForegroundServiceCallbacks {
    public ReconnectionServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.IReconnectionService");
    }

    @Override
    public final void onCreate() throws RemoteException {
        transactOneWay(1, createRequestParcel());
    }

    @Override
    public final IBinder onBind(Intent intent) throws RemoteException {
        Parcel data = createRequestParcel();
        ParcelUtil.writeParcelable(data, intent);
        Parcel reply = transactForReply(3, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        reply.recycle();
        return readStrongBinder;
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transactOneWay(4, createRequestParcel());
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) throws RemoteException {
        Parcel data = createRequestParcel();
        ParcelUtil.writeParcelable(data, intent);
        // The order intent, flags, startId is part of transaction 2's parcel layout; reordering
        // these writes would shift what the receiving side reads.
        data.writeInt(flags);
        data.writeInt(startId);
        Parcel reply = transactForReply(2, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
