package unnamed;

import android.util.Log;

import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * A result of a Play services client waiting to be handed over (ConnectionResultTask): delivered
 * once while its listener is still set; once the listener is removed, the delivery fails instead.
 */
public abstract class CallbackTask {
    public final BaseGmsClient client;
    public Object listener;
    public boolean delivered;

    public CallbackTask(BaseGmsClient client, Object listener) {
        this.client = client;
        this.listener = listener;
        this.delivered = false;
    }

    /** Hands the result over; runs only while the listener is set. */
    public abstract void deliver();

    /** Runs instead of deliver when there is no listener any more. */
    public abstract void onDeliverFailed();

    public final void deliverCallback() {
        Object current;
        synchronized (this) {
            current = this.listener;
            if (this.delivered) {
                Log.w("GmsClient", "Callback proxy " + this + " being reused. This is not safe.");
            }
        }
        if (current != null) {
            try {
                deliver();
            } catch (RuntimeException e) {
                onDeliverFailed();
                throw e;
            }
        } else {
            onDeliverFailed();
        }
        synchronized (this) {
            this.delivered = true;
        }
        removeListener();
    }

    /** After this, a delivery fails. */
    public final void removeListener() {
        synchronized (this) {
            this.listener = null;
        }
    }
}
