/*
 * An update callback that unbinds the session's service connection on either outcome, then logs an
 * info message through remote; the bundle is never read. Success logs "onRequestInfo" and failure
 * logs "onCompleteUpdate".
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

public class UpdateCallback<T> extends AppUpdateCallbackBase {
    public final UpdateSession session;
    public final ByteBufferSource remote;
    public final InstallCallback dispatcher;

    public UpdateCallback(UpdateSession session, ByteBufferSource remote,
                          InstallCallback dispatcher) {
        super();
        this.session = session;
        this.remote = remote;
        this.dispatcher = dispatcher;
    }

    @Override
    public void onSuccess(Bundle bundle) throws RemoteException {
        // Unbinding comes before logging, so the connection is released even if logMessage throws.
        session.connection.unbind();
        remote.logMessage(Log.INFO, "onRequestInfo", new Object[0]);
    }

    @Override
    public void onFailure(Bundle bundle) throws RemoteException {
        session.connection.unbind();
        remote.logMessage(Log.INFO, "onCompleteUpdate", new Object[0]);
    }
}
