/*
 * Binder proxy that makes two blocking calls on a remote object, each with an empty request: code
 * 2 returns a string, and code 3 returns a list read with ParcelHelper's class loader.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

public final class AttributionInfoProxy extends RemoteServiceProxy implements NativeAdPayload {

    public AttributionInfoProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
    }

    @Override
    public final String getAttributionText() throws RemoteException {
        // The reply parcel is recycled as soon as its value is read, so the read has to come
        // before recycle.
        Parcel transactAndReadException = transactForReply(2, newRequest());
        String readString = transactAndReadException.readString();
        transactAndReadException.recycle();
        return readString;
    }

    @Override
    public final ArrayList getAttributionList() throws RemoteException {
        Parcel transactAndReadException = transactForReply(3, newRequest());
        ArrayList createTypedArrayList = transactAndReadException.readArrayList(ParcelHelper.CLASS_LOADER);
        transactAndReadException.recycle();
        return createTypedArrayList;
    }
}
