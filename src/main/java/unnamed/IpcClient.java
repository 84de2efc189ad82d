package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.util.SparseArray;

/**
 * A bound connection to GmsCore's messenger service: the requests sent over it wait in
 * pendingRequests, by request id, until their reply arrives (ResponseHandler2). Once none is
 * waiting the service is unbound.
 */
public final class IpcClient {
    public final Context context;
    /** The requests sent and not yet answered, by request id. Guarded by this. */
    public final SparseArray<BridgeRequest> pendingRequests = new SparseArray<>();
    /** The connection the service is bound with; null once unbound. */
    public ServiceConnection connection;

    public IpcClient(Context context, ServiceConnection connection) {
        this.context = context;
        this.connection = connection;
    }

    /** Unbinds the service when no request is waiting for its reply. */
    public final synchronized void checkIdle() {
        if (connection != null && pendingRequests.size() == 0) {
            ServiceConnection bound = connection;
            connection = null;
            context.unbindService(bound);
        }
    }
}
