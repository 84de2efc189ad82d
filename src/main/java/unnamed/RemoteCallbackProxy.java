package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

/** Proxy of a remote ad listener: onAction is sent to the remote side as transaction 1. */
public final class RemoteCallbackProxy extends BinderProxy implements RemoteCallback2 {
    public RemoteCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    public final void onAction() throws RemoteException {
        transactOneWay(1, createRequestParcel());
    }
}
