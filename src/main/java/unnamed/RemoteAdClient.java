package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms._ads.internal.client.zzq;

/**
 * The ads SDK's client API across a binder (RemoteAdCall.callRemote): it makes the SDK's ad
 * managers. No implementation is part of this build.
 */
public interface RemoteAdClient extends IInterface {
    /** A banner ad manager for the ad unit and size, with the mediation adapters' creator. */
    IBinder createBannerAdManager(ByteArrayBinder<?> context, zzq adSpec, String adUnitId,
            AdapterCreator adapterSource) throws RemoteException;
}
