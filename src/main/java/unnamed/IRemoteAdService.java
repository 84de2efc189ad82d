/*
 * A Binder interface to a remote ad service that reports readiness, loads an ad for a query and a
 * wrapped binder, and creates an ad view; every call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;

public interface IRemoteAdService extends IInterface
{
    boolean isReady() throws RemoteException;

    boolean loadAd(final zzs query, final ByteArrayBinder binder) throws RemoteException;

    zzq createAdView(zzo request) throws RemoteException;
}
