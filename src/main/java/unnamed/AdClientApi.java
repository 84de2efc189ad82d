package unnamed;

import android.os.RemoteException;

import com.google.android.gms._ads.internal.client.zzq;

/** The ads SDK's client API as SearchAdLoader uses it. */
public interface AdClientApi {
    Object newSearchAdManager(ByteArrayBinder<?> context, zzq adSize, String query) throws RemoteException;
}
