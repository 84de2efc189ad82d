/*
 * Handles the bound-service manager's delayed messages. Message 0 releases a connection that has
 * no clients left. Message 1 ends a connection that is still in state 3 when its timeout fires.
 * Both cases lock the owner's connection map and look the connection up by the
 * ServiceBindingConfig carried in msg.obj. Unknown message codes return false, so Handler's own
 * handleMessage then runs.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.LoggingProperties;
import com.google.android.gms.common.internal.Preconditions;

public final class ServiceConnectionTimeoutHandler implements Handler.Callback {
    public final BoundServiceManager owner;

    public ServiceConnectionTimeoutHandler(BoundServiceManager owner) {
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        BoundServiceConnection2 connection;

        switch (msg.what) {
            case 0:
                synchronized (this.owner.connections) {
                    ServiceBindingConfig componentKey = (ServiceBindingConfig) msg.obj;

                    connection = (BoundServiceConnection2) this.owner.connections.get(componentKey);

                    // Only a connection with no remaining clients is released. If it is still
                    // bound, its pending timeout message (what 1, keyed by its callbacks) is
                    // removed, it is unbound, and it is marked state 2. The map entry is removed
                    // either way.
                    if (connection != null && connection.connections.isEmpty()) {
                        if (connection.bound) {
                            connection.owner.handler.removeMessages(1, connection.callbacks);
                            connection.owner.connector.unbind(connection.owner.context, connection);
                            connection.bound = false;
                            connection.state = 2;
                        }

                        this.owner.connections.remove(componentKey);
                    }
                }

                return true;
            default:
                return false;
            case 1:
                synchronized (this.owner.connections) {
                    ServiceBindingConfig componentKey = (ServiceBindingConfig) msg.obj;

                    connection = (BoundServiceConnection2) this.owner.connections.get(componentKey);

                    // Connections in any other state are left alone, since a timeout for them no
                    // longer applies.
                    if (connection != null && connection.state == 3) {
                        String key = String.valueOf(componentKey);
                        new Exception();
                        "Timeout waiting for ServiceConnection callback ".concat(key);
                        LoggingProperties.DisableLogging();

                        // Fake a disconnection.
                        ComponentName name = connection.componentName;

                        // The component name falls back in this order: the connection's own name,
                        // then the config's name, then a name built from the config's package with
                        // a fixed class string. checkNotEmpty throws if that package is empty.
                        if (name == null) {
                            name = componentKey.componentName;
                        }

                        if (name == null) {
                            String pkName = componentKey.packageName;
                            Preconditions.checkNotEmpty(pkName);
                            name = new ComponentName(pkName, "pinkypieunknownpinkypie");
                        }

                        connection.onServiceDisconnected(name);
                    }
                }

                return true;
        }
    }
}
