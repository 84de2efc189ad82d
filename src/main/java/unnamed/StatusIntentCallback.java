/*
 * Completes the stored TaskCompletionSource from a binder result through
 * TaskUtil.setResultOrApiException. A successful status sets a PendingIntentResult wrapping the
 * intent, and any other status sets an ApiException.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final public class StatusIntentCallback extends PendingIntentCallbackStub {
    public final com.google.android.gms.tasks.TaskCompletionSource callback;

    public StatusIntentCallback(com.google.android.gms.tasks.TaskCompletionSource callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Status status, PendingIntent pendingIntent) throws RemoteException {
        com.google.android.gms.common.api.internal.TaskUtil.setResultOrApiException(status, new PendingIntentResult(pendingIntent), callback);
    }
}
