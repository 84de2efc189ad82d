/*
 * A client-side binder proxy for the install referrer interface named in the constructor:
 * getInstallReferrer writes the extras into a request parcel, runs transaction 1 and reads a
 * Bundle back.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerServiceProxy extends BinderProxy implements InstallReferrerService {
    public InstallReferrerServiceProxy(IBinder obj) {
        super(obj, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final Bundle getInstallReferrer(Bundle extras) throws RemoteException {
        Parcel data = createRequestParcel();
        ParcelUtils.writeBundle(data, extras);
        Parcel reply = transactForReply(1, data);
        Bundle reply2 = ParcelUtils.readParcelable(reply, Bundle.CREATOR);
        // The reply parcel is recycled only after the Bundle has been read out of it.
        reply.recycle();
        return reply2;
    }
}
