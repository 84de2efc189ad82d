package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms._ads.internal.client.zzq;

/**
 * The ads SDK's ad manager factory as SearchAdLoader uses it. A plain stand-in: there is no remote
 * creator (AdClientTask never asks for one), and fallbacks are not counted anywhere.
 */
public final class AdClientFactory {
    /** Makes an ad manager in the ads service; none here. */
    public interface Creator {
        Object createAdManager(Context context, zzq adSize, String adUnitId, Object adapterSource, int type) throws RemoteException;
    }

    public Creator creator;

    /** Notes that a local stand-in manager of kind ("search", "banner") was made. */
    public static void recordFallback(Context context, String kind) {
    }
}
