package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/** Turns a failed call to a play services binder into the status its task fails with. */
public final class RemoteErrors {
    private RemoteErrors() {
    }

    /** REMOTE_EXCEPTION (19), with the exception's kind and message as the status text. */
    public static Status toStatus(RemoteException e) {
        return new Status(CommonStatusCodes.REMOTE_EXCEPTION, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
    }
}
