package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

/**
 * The base of a callback the module install service answers through: it holds the context
 * provider of the request and the pending result (callback) that a subclass completes.
 */
public abstract class RemoteTaskCallback<T> {
    private static final String TAG = "SplitInstallService";

    public final ContextProvider contextProvider;
    public final InstallCallback callback;

    public RemoteTaskCallback(ContextProvider contextProvider, InstallCallback callback) {
        this.contextProvider = contextProvider;
        this.callback = callback;
    }

    /** The service started the install session; a subclass completes the callback after this. */
    public void create(int sessionId, Bundle bundle) throws RemoteException {
        Log.i(TAG, "onStartInstall(" + sessionId + ")");
    }
}
