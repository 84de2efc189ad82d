/*
 * Binder stub that receives incoming transactions for a custom-click listener interface, using the
 * descriptor string passed to BinderStub2. Transaction code 1 unpacks an ad binder and an asset
 * name and passes them to onCustomClick, which subclasses provide. Any other code returns false.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CustomClickListenerStub extends BinderStub2 implements CustomClickListener {
    public CustomClickListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
    }

    @Override
    public final boolean handleTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        // Only code 1 is handled; returning false for the rest leaves them unhandled by this stub.
        if (code == 1) {
            IBinder binder = data.readStrongBinder();
            NativeCustomTemplateAd ad;
            if (binder == null) {
                ad = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                // A binder from the same process yields its local NativeCustomTemplateAd directly;
                // otherwise calls go through a NativeCustomTemplateAdProxy around the binder.
                ad = localInterface instanceof NativeCustomTemplateAd ? (NativeCustomTemplateAd) localInterface : new NativeCustomTemplateAdProxy(binder);
            }
            String assetName = data.readString();
            // Checked after both fields are read, so the parcel must contain exactly the binder
            // and the string.
            ParcelHelper.enforceNoDataAvail(data);
            onCustomClick(ad, assetName);
            // Written only after onCustomClick returns; if it throws, no success reply is written.
            reply.writeNoException();
            return true;
        }

        return false;
    }
}
