package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The base of a Play services callback binder stub (FusedLocationProviderCallbackStub): it answers
 * transactions whose interface token is its descriptor by handing the code and data to handleCall, which
 * tells whether it handled them.
 */
public abstract class CallbackBinderStub extends Binder implements IInterface {
    public final String descriptor;

    public CallbackBinderStub(String descriptor) {
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(this.descriptor);
        return handleCall(code, data);
    }

    /** Handles one call; false when the code is not one of this interface's. */
    public boolean handleCall(int code, Parcel data) throws RemoteException {
        return false;
    }
}
