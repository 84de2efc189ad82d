package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.stats.ConnectionTracker;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * The shared binder on a looper: one BoundServiceConnection2 per ServiceBindingConfig, shared by
 * all client connections bound to that config. A connection left without clients is dropped after
 * an idle delay, and a bind that does not connect in time is failed
 * (ServiceConnectionTimeoutHandler's messages 0 and 1).
 */
public final class BoundServiceManager extends ServiceBinder2 {

    /** Binds and unbinds through the play services connection tracker. */
    public static final class Connector {
        public final ConnectionTracker tracker = ConnectionTracker.getInstance();

        public final boolean bind(Context context, String type, Intent intent, ServiceConnection connection,
                int flags, Executor executor) {
            return tracker.zza(context, type, intent, connection, flags, executor);
        }

        public final void unbind(Context context, ServiceConnection connection) {
            tracker.unbindService(context, connection);
        }
    }

    /** The shared connections by their config; also the lock all connection state is kept under. */
    public final HashMap connections = new HashMap();

    public final Context context;

    public final Handler handler;

    public final Connector connector;

    /** How long a bind may wait for the service to connect. */
    public final long timeoutMillis;

    /** How long a connection without clients is kept before it is unbound. */
    public final long idleMillis;

    public BoundServiceManager(Context context, Looper looper) {
        this.context = context.getApplicationContext();
        this.handler = new ThreadHandler(looper, new ServiceConnectionTimeoutHandler(this));
        this.connector = new Connector();
        this.timeoutMillis = 5000L;
        this.idleMillis = 300000L;
    }

    /**
     * Adds the client to the config's shared connection, creating and binding it first when there
     * is none. A client joining a live connection is told at once; one joining a lost connection
     * binds it again. Returns whether the shared connection is bound.
     */
    @Override
    public final boolean bind(ServiceBindingConfig service, ServiceConnection conn, String name, Executor executor) {
        synchronized (connections) {
            BoundServiceConnection2 connection = (BoundServiceConnection2) connections.get(service);
            if (connection == null) {
                connection = new BoundServiceConnection2(this, service);
                connection.connections.put(conn, conn);
                connection.bind(name, executor);
                connections.put(service, connection);
            } else {
                handler.removeMessages(0, service);
                if (connection.connections.containsKey(conn)) {
                    throw new IllegalStateException(
                            "Trying to bind a ServiceConnection that was already connected before.  config=" + service);
                }
                connection.connections.put(conn, conn);
                int state = connection.state;
                if (state == 1) {
                    conn.onServiceConnected(connection.componentName, connection.binder);
                } else if (state == 2) {
                    connection.bind(name, executor);
                }
            }
            return connection.bound;
        }
    }

    /**
     * Removes the client from the config's shared connection; once no client is left the
     * connection is dropped after the idle delay.
     */
    @Override
    public final void unbind(ServiceBindingConfig service, ServiceConnection connection) {
        synchronized (connections) {
            BoundServiceConnection2 shared = (BoundServiceConnection2) connections.get(service);
            if (shared == null) {
                throw new IllegalStateException("Nonexistent connection status for service config: " + service);
            }
            if (!shared.connections.containsKey(connection)) {
                throw new IllegalStateException(
                        "Trying to unbind a ServiceConnection that was not bound before.  config=" + service);
            }
            shared.connections.remove(connection);
            if (shared.connections.isEmpty()) {
                handler.sendMessageDelayed(handler.obtainMessage(0, service), idleMillis);
            }
        }
    }
}
