package unnamed;

import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * A result of a Play services client waiting to be handed over (ConnectionResultTask): deliver
 * hands it over while its listener is set, onDeliverFailed runs instead when there is none.
 */
public abstract class CallbackTask {
    public CallbackTask(BaseGmsClient client, Object listener) {
    }

    /** Hands the result over; runs only while the listener is set. */
    public abstract void deliver();

    /** Runs instead of deliver when there is no listener any more. */
    public abstract void onDeliverFailed();
}
