package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sends Binder transactions to a remote interface named by descriptor.
 */
public class BinderProxy implements IInterface {

    public final IBinder binder;
    public final String descriptor;

    public BinderProxy(IBinder remote, String interfaceDescriptor) {
        this.binder = remote;
        this.descriptor = interfaceDescriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * Creates a request parcel holding the interface token.
     */
    public final Parcel createRequestParcel() {
        Parcel parcel = Parcel.obtain();
        // The token goes first so the receiving side can check which interface the call is for.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Sends a transaction and recycles both the request and the reply.
     */
    public final void transactOneWay(int requestCode, Parcel request) throws RemoteException {
        // This takes ownership of request, which is recycled even when the call fails, so callers
        // must not reuse it. Flag 0 makes the call wait for the reply.
        Parcel data = request;
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(requestCode, data, reply, 0);
            reply.readException();
        } finally {
            request.recycle();
            reply.recycle();
        }
    }

    /**
     * Sends a transaction and returns the reply.
     * Caller is responsible for recycling the returned parcel.
     */
    public final Parcel transactForReply(int requestCode, Parcel request) throws RemoteException {
        // Request is always recycled. The reply is recycled only when a RuntimeException is
        // rethrown; otherwise it is returned open.
        Parcel data = request;
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(requestCode, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        return reply;
    }
}
