/*
 * Binder stub for the IStatusCallback interface; transaction code 1 is the only one handled. It
 * reads a Status from the parcel. A StatusCallbackAdapter passes that Status straight to its
 * callback. Any other subclass completes its TaskCompletionSource: status code 6 becomes an
 * exception, and anything else goes to StatusTaskUtil. Unknown codes return false.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class StatusCallbackStub extends BinderStub2 {
    public StatusCallbackStub() {
        super("com.google.android.gms.common.api.internal.IStatusCallback");
    }

    @Override
    public final boolean handleTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                Status status = ParcelReader.readTyped(data, Status.CREATOR);
                // Adapters hand the Status to their callback unchanged and report the transaction
                // as handled.
                if (this instanceof StatusCallbackAdapter) {
                    ((StatusCallbackAdapter) this).callback.onResult(status);
                    return true;
                }

                // Any other subclass is a DelegateHolder.
                DelegateHolder holder = (DelegateHolder) this;
                Status intent = status;
                TaskCompletionSource taskSource = holder.delegate;
                // Status code 6 means a resolution is required
                if (intent.getStatusCode() == 6) {
                    taskSource.trySetException(com.google.android.gms.common.internal.ApiExceptionUtil.fromStatus(intent));
                } else {
                    // Any code other than 6 goes to StatusTaskUtil with a null result value.
                    StatusTaskUtil.setResultOrException(intent, (Object) null, taskSource);
                }
                return true;
            default:
                // Codes other than 1 are not handled here.
                return false;
        }
    }
}
