/*
 * Client-side binder proxy for the initialization callback interface. Each call writes the list
 * into a request parcel as a typed list and sends it as transaction code 1, which the remote side
 * has to handle under that code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class InitializationCallbackProxy
extends RemoteServiceProxy
implements InitializationCallback {
    public InitializationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    @Override
    public final void onInitializationResult(List list) throws RemoteException {
        Parcel parcel = this.newRequest();
        parcel.writeTypedList(list);
        this.transactVoid(1, parcel);
    }
}
