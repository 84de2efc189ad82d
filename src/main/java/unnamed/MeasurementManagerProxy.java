/*
 * Client-side binder proxy for a remote measurement manager. The interface descriptor goes to the
 * base class, and logEvent writes the wrapper, then the params, into a request parcel and sends it
 * as transaction 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MeasurementManagerProxy extends RemoteServiceProxy implements MeasurementService2 {
    public MeasurementManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.measurement.IMeasurementManager");
    }

    @Override
    public final void logEvent(ByteArrayBinder wrapper, MeasurementParams params) throws RemoteException {
        Parcel request = newRequest();
        ParcelHelper.writeTyped(request, wrapper);
        ParcelHelper.writeTyped(request, params);
        transactVoid(2, request);
    }
}
