package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzaa;

/**
 * The fused location provider's callback as Play services calls it (FusedLocationProviderCallbackStub):
 * onResult with a result (call 1), onDone when the provider is done with the request (call 2).
 */
public interface FusedLocationProviderCallback extends IInterface {
    void onResult(zzaa result) throws RemoteException;

    void onDone() throws RemoteException;
}
