package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface whose only call, c, is sent as transaction code 1.
 */
public interface IGetInstallReferrerService extends IInterface {
    Bundle c(Bundle bundle) throws RemoteException;

    abstract class Stub extends BinderBase implements IGetInstallReferrerService {

        public static final int a;

        static {
            a = 0;
        }

        public static final class Proxy extends ProxyBase implements IGetInstallReferrerService {
            public Proxy(IBinder iBinder) {
                super(iBinder);
            }

            @Override
            public final Bundle c(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                // The token must match the descriptor the service enforces, or the transaction is
                // rejected.
                data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                int codecsLoaded = ParcelCodecs.LOADED;
                // A 1 marks a present bundle, so a null bundle here throws NullPointerException.
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
                Parcel reply = Parcel.obtain();
                try {
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } catch (RuntimeException e) {
                    // The reply is recycled here only on failure. The data parcel is recycled in
                    // every case by the finally block.
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
                // A 0 marker from the service means no bundle, so null is returned.
                Bundle result = reply.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(reply);
                reply.recycle();
                return result;
            }
        }
    }
}
