/*
 * Client-side Binder proxy that turns each AdDelegate call into one transaction on the remote
 * object named by the IAdManager descriptor given to the superclass. Each method builds a request
 * parcel, writes its arguments in a fixed order and sends it under its own transaction code. Calls
 * with a result read it from the reply parcel and recycle that reply before returning. A binder in
 * a reply is resolved to the in-process implementation when there is one, and wrapped in a proxy
 * class otherwise. The codes and the argument order must match what the service side reads,
 * because a parcel is decoded by position and not by name.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms._ads.internal.client.zzl;
import com.google.android.gms._ads.internal.client.zzq;

public final class AdManagerProxy extends RemoteServiceProxy implements AdDelegate {
    public AdManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdManager");
    }

    @Override
    public final IRemoteHandle getVideoController() throws RemoteException {
        IRemoteHandle remoteHandle;
        // Code 26 carries no arguments, and its reply holds a single strong binder, which may be
        // null.
        Parcel transactForReply = transactForReply(26, newRequest());
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        // A null binder in the reply becomes a null result, and no proxy is built for it.
        if (readStrongBinder == null) {
            remoteHandle = null;
        } else {
            // queryLocalInterface returns the implementation object when the binder lives in this
            // process, so local calls skip parceling; for a remote binder it returns null and the
            // code falls through to the proxy.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
            if (queryLocalInterface instanceof IRemoteHandle) {
                remoteHandle = (IRemoteHandle) queryLocalInterface;
            } else {
                remoteHandle = new RemoteHandleProxy(readStrongBinder);
            }
        }
        // The reply is recycled only after the binder has been read from it, because a recycled
        // parcel must not be read.
        transactForReply.recycle();
        return remoteHandle;
    }

    @Override
    public final void sendCode5() throws RemoteException {
        transactVoid(5, newRequest());
    }

    @Override
    public final void submitWithCallback(zzl zzl, TaggedValue taggedValue) throws RemoteException {
        Parcel newRequest = newRequest();
        // The parcelable goes first and the binder second, and the service has to read them in
        // that same order.
        ParcelHelper.writeParcelable(newRequest, zzl);
        ParcelHelper.writeBinder(newRequest, taggedValue);
        transactVoid(43, newRequest);
    }

    @Override
    public final void sendCode6() throws RemoteException {
        transactVoid(6, newRequest());
    }

    @Override
    public final void setZzq(zzq zzq) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelHelper.writeParcelable(newRequest, zzq);
        transactVoid(13, newRequest);
    }

    @Override
    public final void setAdInfoCallback(AdInfoCallback callback) throws RemoteException {
        Parcel newRequest = newRequest();
        // The callback is cast to IInterface because writeBinder takes one, so any AdInfoCallback
        // passed here must also implement IInterface or the cast throws ClassCastException.
        ParcelHelper.writeBinder(newRequest, (IInterface) callback);
        transactVoid(45, newRequest);
    }

    @Override
    public final RemoteCallback2 getAdListener() throws RemoteException {
        RemoteCallback2 remoteCallback2;
        // This uses the same resolve-or-wrap steps as getVideoController, under code 33 and with
        // the IAdListener descriptor.
        Parcel transactForReply = transactForReply(33, newRequest());
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        if (readStrongBinder == null) {
            remoteCallback2 = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdListener");
            if (queryLocalInterface instanceof RemoteCallback2) {
                remoteCallback2 = (RemoteCallback2) queryLocalInterface;
            } else {
                remoteCallback2 = new RemoteCallbackProxy(readStrongBinder);
            }
        }
        transactForReply.recycle();
        return remoteCallback2;
    }

    @Override
    public final void setOption(boolean z) throws RemoteException {
        Parcel newRequest = newRequest();
        ClassLoader classLoader = ParcelHelper.classLoader;
        // The boolean travels as an int, 1 for true and 0 for false, which matches how Binder
        // parcels encode booleans.
        newRequest.writeInt(z ? 1 : 0);
        transactVoid(34, newRequest);
    }

    @Override
    public final RemoteCallbackInterface getAppEventListener() throws RemoteException {
        RemoteCallbackInterface remoteCallbackInterface;
        // This is the same pattern again under code 32, resolved against the IAppEventListener
        // descriptor.
        Parcel transactForReply = transactForReply(32, newRequest());
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        if (readStrongBinder == null) {
            remoteCallbackInterface = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            if (queryLocalInterface instanceof RemoteCallbackInterface) {
                remoteCallbackInterface = (RemoteCallbackInterface) queryLocalInterface;
            } else {
                remoteCallbackInterface = new AppEventListenerProxy(readStrongBinder);
            }
        }
        transactForReply.recycle();
        return remoteCallbackInterface;
    }

    @Override
    public final IObjectWrapper getBinderHandle() throws RemoteException {
        Parcel transactForReply = transactForReply(1, newRequest());
        // Stub.asInterface does the local-or-proxy resolution itself and yields null for a null
        // binder.
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transactForReply.readStrongBinder());
        transactForReply.recycle();
        return asInterface;
    }

    @Override
    public final boolean submitRequest(zzl zzl) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelHelper.writeParcelable(newRequest, zzl);
        Parcel transactForReply = transactForReply(4, newRequest);
        boolean z = true;
        // Only a reply int of 0 means false, and any non-zero value counts as true, so a reply of
        // 2 also gives true.
        if (transactForReply.readInt() == 0) {
            z = false;
        }
        transactForReply.recycle();
        return z;
    }

    @Override
    public final void setByteArrayBinder(ByteArrayBinder byteArrayBinder) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelHelper.writeBinder(newRequest, byteArrayBinder);
        transactVoid(44, newRequest);
    }

    @Override
    public final void setAdStatusListener(AdStatusListener listener) throws RemoteException {
        Parcel newRequest = newRequest();
        // As with the other listener setters, the listener has to be an IInterface for this cast
        // to pass.
        ParcelHelper.writeBinder(newRequest, (IInterface) listener);
        transactVoid(20, newRequest);
    }

    @Override
    public final void sendCode2() throws RemoteException {
        transactVoid(2, newRequest());
    }

    @Override
    public final void setConfigWrapper(ConfigWrapper configWrapper) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelHelper.writeBinder(newRequest, configWrapper);
        transactVoid(8, newRequest);
    }

    @Override
    public final void clearOption() throws RemoteException {
        Parcel newRequest = newRequest();
        ClassLoader classLoader = ParcelHelper.classLoader;
        // A fixed 0 is written, the same encoding setOption uses for false, but it is sent under
        // code 22 rather than 34.
        newRequest.writeInt(0);
        transactVoid(22, newRequest);
    }

    @Override
    public final zzq getZzq() throws RemoteException {
        Parcel transactForReply = transactForReply(12, newRequest());
        // The value is rebuilt through zzq.CREATOR, which must match the layout that the service
        // wrote.
        zzq zzq = ParcelHelper.readParcelable(transactForReply, com.google.android.gms._ads.internal.client.zzq.CREATOR);
        transactForReply.recycle();
        return zzq;
    }

    @Override
    public final void setAdLoadCallback(AdLoadCallback callback) throws RemoteException {
        Parcel newRequest = newRequest();
        // Code 42 carries only the callback binder.
        ParcelHelper.writeBinder(newRequest, (IInterface) callback);
        transactVoid(42, newRequest);
    }

    @Override
    public final void setAdEventListener(AdEventListener listener) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelHelper.writeBinder(newRequest, (IInterface) listener);
        // Code 7 carries only the listener binder.
        transactVoid(7, newRequest);
    }
}
