/*
 * Keeps lists of connection callbacks and connection-failure listeners, all guarded by one shared
 * lock, and handles messages on a Handler built for the given looper. Failure listeners are
 * registered under that lock. A message with what 1 carries a ConnectionCallbacks in obj. Its
 * onConnected(null) runs only if the connecting flag is set, the client reports connected, and the
 * callback is still in connectionCallbacks at delivery time. A callback removed between posting
 * and delivery is therefore skipped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.LoggingProperties;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.android.gms.common.internal.Preconditions;

public final class ApiClientCallbackHandler implements Handler.Callback {
    public final ConnectionStatus client;

    public final ArrayList<GoogleApiClient.ConnectionCallbacks> connectionCallbacks = new ArrayList<>();

    public final ArrayList<GoogleApiClient.ConnectionCallbacks> pendingCallbacks = new ArrayList<>();

    public final ArrayList<GoogleApiClient.OnConnectionFailedListener> failedListeners = new ArrayList<>();

    /**
     * Volatile because handleMessage reads it on the looper thread, and the check happens inside
     * the lock.
     */
    public volatile boolean connecting = false;

    public final AtomicInteger requestCounter = new AtomicInteger(0);

    public boolean connectionSuspended = false;

    /**
     * Both registration and handleMessage synchronize on this object before touching the listener
     * lists.
     */
    public final Object lock = new Object();
    public final Handler handler;

    /**
     * The EventStore2 argument is stored in a ConnectionStatus field, so the argument must be of a
     * type assignable to ConnectionStatus.
     */
    public ApiClientCallbackHandler(Looper looper, EventStore2 googleApiClient) {
        this.client = googleApiClient;
        // Passing this as the Handler's callback makes every message posted to the handler run
        // handleMessage on the looper's thread.
        this.handler = new Handler(looper, this);
    }


    public final void registerConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // A null listener throws here, before the lock is taken and before anything is added.
        Preconditions.checkNotNull(connectionFailedListener);
        synchronized (this.lock) {
            // Registering the same listener twice leaves a single entry, because a listener
            // already present is not added again.
            if (this.failedListeners.contains(connectionFailedListener)) {
                String valueOf = String.valueOf(connectionFailedListener);
                StringBuilder sb = new StringBuilder(valueOf.length() + 67);
            } else {
                this.failedListeners.add(connectionFailedListener);
            }
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        // Any other what returns false, so the Handler falls through to its own handleMessage for
        // that message.
        if (what != 1) {
            StringBuilder sb = new StringBuilder(45);
            sb.append("Don't know how to handle message: ");
            sb.append(what);
            new Exception();
            sb.toString();
            LoggingProperties.DisableLogging();
            return false;
        }
        GoogleApiClient.ConnectionCallbacks callbacks = (GoogleApiClient.ConnectionCallbacks) message.obj;
        synchronized (this.lock) {
            // Checking membership under the lock keeps a callback from running while another
            // thread is changing the list.
            if (this.connecting && this.client.isConnected() && this.connectionCallbacks.contains(callbacks)) {
                callbacks.onConnected(null);
            }
            return true;
        }
    }
}
