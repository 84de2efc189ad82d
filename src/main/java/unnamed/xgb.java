package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzaa;

/**
 * The fused location provider's callback as Play services calls it (FusedLocationProviderCallbackStub):
 * F4 with a result (call 1), u when the provider is done with the request (call 2).
 */
public interface xgb extends IInterface {
    void F4(zzaa result) throws RemoteException;

    void u() throws RemoteException;
}
