package unnamed;

import android.content.Context;
import android.os.RemoteException;

/**
 * Makes one of the ads SDK's managers in one of three ways: through the client API, through the
 * remote creator, or as a local stand-in. A plain stand-in: no ad service is reached, so create
 * always makes the local one.
 */
public abstract class AdClientTask {
    public abstract Object createFallback();

    public abstract Object createFromClientApi(AdClientApi clientApi) throws RemoteException;

    public abstract Object createRemote() throws RemoteException;

    /** The manager for context; remoteFirst would prefer the remote creator. */
    public final Object create(Context context, boolean remoteFirst) {
        return createFallback();
    }
}
