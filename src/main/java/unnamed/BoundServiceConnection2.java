package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * A service connection shared by several client connections.
 */
public final class BoundServiceConnection2 implements ServiceConnection, ServiceBindingListener {

    public final ServiceBindingConfig callbacks;

    public final BoundServiceManager owner;

    public final HashMap connections;

    /**
     * The binder returned from the service when the connection was established.
     */
    public IBinder binder;
    /**
     * 2 when not connected, set by the constructor, a failed bind or a disconnect; 3 while
     * binding; 1 once connected.
     */
    public int state;

    /**
     * The component name returned from the service when the connection was established.
     */
    public ComponentName componentName;

    /**
     * Whether the last bind call succeeded.
     */
    public boolean bound;

    public BoundServiceConnection2(BoundServiceManager owner, ServiceBindingConfig callbacks) {
        this.owner = owner;
        this.callbacks = callbacks;
        this.connections = new HashMap();
        this.state = 2;
    }

    /**
     * Perform the actual binding to the service.
     */
    public final void bind(String type, Executor executor) {
        // Set before binding so the state reads 3 during the call.
        state = 3;

        StrictMode.VmPolicy originalPolicy = StrictMode.getVmPolicy();
        boolean isAtLeastS = !(Build.VERSION.SDK_INT < Build.VERSION_CODES.S);
        // The relaxed policy covers only this bind call on API 31 and later; the finally block
        // restores the original policy even if bind throws.
        if (isAtLeastS) {
            StrictMode.setVmPolicy(
                    new StrictMode.VmPolicy.Builder(originalPolicy).permitUnsafeIntentLaunch().build());
        }
        try {
            Context context = owner.context;
            bound = owner.connector.bind(
                    context, type, callbacks.getStartServiceIntent(context), this, callbacks.bindFlags, executor);

            if (bound) {
                // Removed again once the service connects or disconnects
                Message msg = owner.handler.obtainMessage(1, callbacks);
                owner.handler.sendMessageDelayed(msg, owner.timeoutMillis);
            } else {
                // Failed to call bind, flag ourselves as not connected.
                state = 2;
                try {
                    owner.connector.unbind(owner.context, this);
                } catch (IllegalArgumentException e) {
                    // No matching connection to close
                }
            }
        } finally {
            StrictMode.setVmPolicy(originalPolicy);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        // State becomes 1 only after every client connection has been told.
        synchronized (owner.connections) {
            owner.handler.removeMessages(1, callbacks);

            this.binder = service;
            this.componentName = className;

            for (ServiceConnection conn : (Collection<ServiceConnection>) connections.values()) {
                conn.onServiceConnected(className, service);
            }

            state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
        synchronized (owner.connections) {
            owner.handler.removeMessages(1, callbacks);

            binder = null;
            // The component name is kept after disconnect even though the binder is cleared.
            this.componentName = className;

            for (ServiceConnection conn : (Collection<ServiceConnection>) connections.values()) {
                conn.onServiceDisconnected(className);
            }

            state = 2;
        }
    }
}
