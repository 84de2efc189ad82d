/*
 * Turns a connection status code into a ConnectionResult for a subclass. A nonzero code first
 * calls zzi on the client with 1 and null, then delivers that code along with any pending intent
 * carried in the extras. A zero code delivers nothing when isConnected returns true. Otherwise it
 * makes the same zzi call and delivers code 8 with no pending intent.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class ConnectionResultTask extends CallbackTask {
    public final com.google.android.gms.common.internal.BaseGmsClient client;
    public final int statusCode;
    public final Bundle extras;

    public ConnectionResultTask(com.google.android.gms.common.internal.BaseGmsClient bVar, int i, Bundle bundle) {
        // The task is built with the client and Boolean.TRUE as its base arguments.
        super(bVar, Boolean.TRUE);
        this.client = bVar;
        this.statusCode = i;
        this.extras = bundle;
    }

    public abstract void deliverResult(ConnectionResult connectionResult);

    public abstract boolean isConnected();

    @Override // unnamed.CallbackTask
    public final void deliver() {
        PendingIntent pendingIntent2;
        int i = this.statusCode;
        if (i != 0) {
            com.google.android.gms.common.internal.BaseGmsClient.zzi(this.client, 1, null);
            Bundle bundle = this.extras;
            // Null extras, or extras without the key, give a result with no pending intent.
            if (bundle == null) {
                pendingIntent2 = null;
            } else {
                pendingIntent2 = (PendingIntent) bundle.getParcelable("pendingIntent");
            }
            deliverResult(new ConnectionResult(i, pendingIntent2));
        } else if (!isConnected()) {
            com.google.android.gms.common.internal.BaseGmsClient.zzi(this.client, 1, null);
            // This path runs only when the status code was zero but the subclass reports no
            // connection.
            deliverResult(new ConnectionResult(8, null));
        }
    }

    @Override // unnamed.CallbackTask
    public final void onDeliverFailed() {
    }
}
