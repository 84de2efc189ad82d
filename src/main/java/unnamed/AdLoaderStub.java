/*
 * Serves incoming binder calls for the ad-loader interface named in the constructor by switching
 * on the transaction code in handleTransact. Codes 1 and 5 read a request from the parcel and then
 * call loadAd on this object, so a concrete subclass has to be an AdLoaderService. Codes 2 and 4
 * answer with a null string and code 3 with the int 0. Any other code returns false, leaving the
 * call unhandled.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms._ads.internal.client.zzl;

public abstract class AdLoaderStub extends BinderStub2 implements AdServiceInterface
{
    public AdLoaderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final boolean handleTransact(int i, Parcel parcel, Parcel reply) throws RemoteException {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) return false;
                        zzl request = ParcelHelper.readParcelable(parcel, zzl.CREATOR);
                        // Code 5 carries one int after the request; it is read only to step past
                        // it before finishRead.
                        parcel.readInt();
                        ParcelHelper.finishRead(parcel);
                        ((AdLoaderService) this).loadAd();
                        reply.writeNoException();
                    } else {
                        reply.writeNoException();
                        reply.writeString((String) null);
                    }
                } else {
                    reply.writeNoException();
                    ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
                    reply.writeInt(0);
                }
            } else {
                reply.writeNoException();
                reply.writeString((String) null);
            }
        } else {
            zzl request = ParcelHelper.readParcelable(parcel, zzl.CREATOR);
            ParcelHelper.finishRead(parcel);
            ((AdLoaderService) this).loadAd();
            reply.writeNoException();
        }
        return true;
    }
}
