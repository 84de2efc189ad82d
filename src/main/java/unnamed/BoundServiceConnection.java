/*
 * Ends a bound remote service session in two steps: it asks the remote service to release, then
 * unbinds this connection from the stored context. A disconnect notice is ignored.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

public final class BoundServiceConnection extends RemoteServiceConnection {
    public final Context context;

    public BoundServiceConnection(Context context) {
        this.context = context;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }

    @Override
    public final void unbind(RemoteServiceConnection.Session session) {
        // A failed remote release is swallowed so that the local unbind below still runs.
        try {
            session.service.release();
        } catch (RemoteException ignored) {
        }
        context.unbindService(this);
    }
}
