/*
 * Client-side proxy for a remote block-store service binder. Its one call sends a prepared Parcel
 * synchronously and discards the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BlockstoreServiceProxy implements IInterface {
    public final String descriptor;
    public final IBinder remote;

    public BlockstoreServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
        this.descriptor = "com.google.android.gms.auth.blockstore.internal.IBlockstoreService";
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void transactVoid(int i, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, reply, 0);
            // Rethrows any exception that the remote side wrote into the reply.
            reply.readException();
        } finally {
            // Both parcels are recycled even on failure, so the caller must not reuse the data
            // parcel after the call.
            parcel.recycle();
            reply.recycle();
        }
    }
}
