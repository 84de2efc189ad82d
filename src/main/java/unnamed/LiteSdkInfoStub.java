/*
 * Binder stub for the ILiteSdkInfo interface. Incoming transactions are dispatched by code to the
 * abstract getters, and asInterface turns an IBinder into a LiteSdkInfo.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms._ads.internal.client.zzeh;

public abstract class LiteSdkInfoStub extends BinderStub2 implements LiteSdkInfo {
    public LiteSdkInfoStub() {
        super("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    @Override // unnamed.BinderStub3
    public final boolean handleTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        // Code 1 replies with the lite SDK version as a parcelable and code 2 with the adapter
        // creator as a binder interface. writeNoException goes ahead of each payload, matching the
        // reply layout the other side reads first. Any other code returns false, which leaves it
        // unhandled.
        if (i == 1) {
            zzeh liteSdkVersion = getLiteSdkVersion();
            parcel2.writeNoException();
            ParcelHelper.writeParcelable(parcel2, liteSdkVersion);
            return true;
        } else if (i != 2) {
            return false;
        } else {
            AdapterCreator adapterCreator = getAdapterCreator();
            parcel2.writeNoException();
            ParcelHelper.writeInterface(parcel2, adapterCreator);
            return true;
        }
    }

    public static LiteSdkInfo asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A binder from the same process answers with its local object, which is returned
        // directly. Otherwise, calls go through a LiteSdkInfoProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
        if (queryLocalInterface instanceof LiteSdkInfo) {
            return (LiteSdkInfo) queryLocalInterface;
        }
        return new LiteSdkInfoProxy(iBinder);
    }
}
