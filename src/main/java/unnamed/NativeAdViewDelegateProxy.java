/*
 * Forwards callback calls across a binder to a remote delegate. Each method packs its arguments
 * into a fresh request parcel from the superclass. It then sends the parcel with transactVoid
 * under a fixed transaction code, expecting no return value. Failures on the remote side surface
 * as RemoteException to the caller.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class NativeAdViewDelegateProxy extends RemoteServiceProxy implements StoreBytesCallback {
    public NativeAdViewDelegateProxy(IBinder iBinder) {
        // The interface descriptor string is passed unchanged to the superclass together with the
        // binder.
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }

    @Override // unnamed.StoreBytesCallback
    public final void onBytesStored(ByteArrayBinder byteArrayBinder, String str) throws RemoteException {
        Parcel newRequest = newRequest();
        // The string is written before the binder, and the receiving side must read them in this
        // same order for code 1.
        newRequest.writeString(str);
        ParcelHelper.writeBinder(newRequest, byteArrayBinder);
        transactVoid(1, newRequest);
    }

    @Override // unnamed.StoreBytesCallback
    public final void onStatus(IObjectWrapper iBinder2) throws RemoteException {
        Parcel newRequest = newRequest();
        // The wrapper is written through the same binder helper as the byte-array binders, as the
        // only argument for code 3.
        ParcelHelper.writeBinder(newRequest, iBinder2);
        transactVoid(3, newRequest);
    }

    @Override // unnamed.StoreBytesCallback
    public final void onBytesRetrieved(ByteArrayBinder byteArrayBinder) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelHelper.writeBinder(newRequest, byteArrayBinder);
        transactVoid(7, newRequest);
    }

    @Override // unnamed.StoreBytesCallback
    public final void onCompleted(ByteArrayBinder byteArrayBinder, int value) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelHelper.writeBinder(newRequest, byteArrayBinder);
        // The int follows the binder, and that order must match what the remote side reads for
        // code 5.
        newRequest.writeInt(value);
        transactVoid(5, newRequest);
    }
}
