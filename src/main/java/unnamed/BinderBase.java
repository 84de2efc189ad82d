package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Local side of a binder interface: checks the interface token of each incoming call and hands
 * the call's code and data to onTransact(code, data).
 */
public abstract class BinderBase extends Binder implements IInterface {
    public BinderBase() {
    }

    public BinderBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onTransact(code, data);
    }

    /** Handles one call of the interface; false for a code it does not know. */
    public boolean onTransact(int code, Parcel data) throws RemoteException {
        return false;
    }
}
