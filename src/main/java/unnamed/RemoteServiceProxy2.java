/*
 * Base Binder client proxy that sends a parcel to a remote IBinder and returns the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy2 implements IInterface {
    public final IBinder remote;

    public RemoteServiceProxy2(IBinder binder) { this.remote = binder; }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Makes a blocking call with flags 0, and readException rethrows any exception the remote side
     * wrote into the reply. The data parcel is always recycled, so callers must not reuse it. On
     * success the caller owns the returned reply and must recycle it.
     */
    public final Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
