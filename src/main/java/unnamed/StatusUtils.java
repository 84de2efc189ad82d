package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/** Status helpers of the Play services calls. */
public final class StatusUtils {
    private StatusUtils() {
    }

    /** A failed binder call as a status: REMOTE_EXCEPTION, with the exception's kind and message. */
    public static Status toStatus(RemoteException e) {
        return new Status(CommonStatusCodes.REMOTE_EXCEPTION,
                e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
    }
}
