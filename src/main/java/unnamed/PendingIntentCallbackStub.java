package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Receives a service's answer that is a status and a pending intent to start (transaction 1:
 * the Status, then the PendingIntent, each a marked Parcelable).
 */
public abstract class PendingIntentCallbackStub extends BinderStub2 {
    private static final String DESCRIPTOR = "com.google.android.gms.auth.api.identity.internal.IPendingIntentCallback";

    public PendingIntentCallbackStub() {
        super(DESCRIPTOR);
    }

    public abstract void onResult(Status status, PendingIntent pendingIntent) throws RemoteException;

    @Override
    public final boolean handleTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code != 1) {
            return false;
        }
        Status status = ParcelUtil.readParcelable(data, Status.CREATOR);
        PendingIntent pendingIntent = ParcelUtil.readParcelable(data, PendingIntent.CREATOR);
        onResult(status, pendingIntent);
        return true;
    }
}
