/*
 * Cancels an install session by calling cancelInstall on the remote service with the package name,
 * the session id and the default options. The result reaches onCancelCallback through a
 * BundleCallback. If the call itself throws RemoteException, the error is logged with the session
 * id and set on that callback, wrapped in a RuntimeException.
 */
package unnamed;

import android.os.RemoteException;

public final class CancelInstallTask extends InstallTask {

    public final ContextProvider session;
    public final int sessionId;
    public final InstallCallback callback;

    public CancelInstallTask(ContextProvider session, InstallCallback installCallback, int sessionId, InstallCallback onCancelCallback) {
        super(installCallback);
        this.session = session;
        this.sessionId = sessionId;
        callback = onCancelCallback;
    }

    @Override
    public final void execute() {
        InstallCallback onCancelCallback = callback;
        final int cancelSessionId = sessionId;
        ContextProvider session = this.session;
        try {
            session.connection.service.cancelInstall(session.packageName, cancelSessionId, ContextProvider.defaultOptions(), new BundleCallback(session, onCancelCallback));

        } catch (RemoteException e) {
            ContextProvider.logger.error(e, "cancelInstall(%d)", cancelSessionId);
            onCancelCallback.setException(new RuntimeException(e));

        }
    }
}
