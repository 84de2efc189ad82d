/*
 * Sends one request to the remote auth service: executeRequest writes the interface token and a
 * StatusCallbackAdapter binder for this call into a parcel and transacts code 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class SignInRequestExecutor extends ResultApiCall {
    public SignInRequestExecutor(com.google.android.gms.common.api.GoogleApiClient gmsClient) {
        super(gmsClient, 1);
    }

    @Override
    public final void executeRequest(com.google.android.gms.common.api.Api.Client apiClient) throws RemoteException {
        RemoteServiceProxy service = ((CommonServiceProxy) ((AuthServiceClient) apiClient).getService());
        StatusCallbackAdapter callback = new StatusCallbackAdapter(this);
        service.getClass();
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(service.descriptor);
        int marker = ParcelHelper.MARKER;
        obtain.writeStrongBinder(callback);
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so there is no reply parcel; the parcel is recycled
            // even if transact throws.
            service.remote.transact(1, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }
}
