/*
 * Client-side binder proxy for the remote app update service. Each method packs a string, the
 * bundle and a callback binder into a parcel and sends it with a fixed transaction code.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy extends RemoteServiceProxy implements AppUpdateService {
    public AppUpdateServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    }

    @Override
    public final void completeUpdate(String str, Bundle bundle, CompleteUpdateCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        parcel.writeString(str);
        int i = ParcelUtils.VERSION;
        // The 1 marks a non-null bundle ahead of its contents, so bundle must not be null here.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(callback);
        // Code 3 is completeUpdate's transaction; getAppUpdateInfo uses 2.
        transact(3, parcel);
    }

    @Override
    public final void getAppUpdateInfo(String str, Bundle bundle, AppUpdateInfoCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        parcel.writeString(str);
        int i = ParcelUtils.VERSION;
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(callback);
        transact(2, parcel);
    }
}
