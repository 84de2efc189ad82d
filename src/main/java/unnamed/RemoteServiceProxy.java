/*
 * Wraps a binder and an interface descriptor so that call sites can build a request and send it in
 * three ways: with a reply returned to the caller, one-way, or with the reply discarded. Every
 * send method recycles the request parcel, so the caller must not use it again.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder RPC client helper that eases RPC binder interface call procedure.
 */
public class RemoteServiceProxy implements IInterface {

    public final String descriptor;
    public final IBinder remote;

    public RemoteServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Parcel newRequest() {
        Parcel _data = Parcel.obtain();
        // Every request starts with the descriptor as its interface token.
        _data.writeInterfaceToken(descriptor);
        return _data;
    }

    /**
     * The reply is returned to the caller, who must recycle it. readException rethrows an
     * exception the remote side wrote into the reply.
     */
    public final Parcel transactForReply(int code, Parcel request) throws RemoteException {
        Parcel _reply = Parcel.obtain();
        try {
            remote.transact(code, request, _reply, 0);
            _reply.readException();
        } catch (RuntimeException e) {
            // On a runtime error the reply is recycled before rethrowing, because the caller never
            // gets it.
            _reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        return _reply;
    }

    /** The same as newRequest (the name the app update proxy uses). */
    public final Parcel obtainData() {
        return newRequest();
    }

    /** A one-way call: sent without waiting for a reply; the request is recycled. */
    public final void transact(int code, Parcel request) throws RemoteException {
        try {
            // No reply parcel is passed, so the call returns without waiting for the remote side.
            remote.transact(code, request, null, IBinder.FLAG_ONEWAY);
        } finally {
            request.recycle();
        }
    }

    /**
     * Like transactForReply, but the reply is only checked for an exception and is then recycled
     * along with the request.
     */
    public final void transactVoid(int code, Parcel request) throws RemoteException {
        Parcel _reply = Parcel.obtain();
        try {
            remote.transact(code, request, _reply, 0);
            _reply.readException();
        } finally {
            request.recycle();
            _reply.recycle();
        }
    }

}
