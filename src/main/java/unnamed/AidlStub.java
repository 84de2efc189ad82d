/*
 * Binder base class that registers itself as the local IInterface for a descriptor and passes
 * incoming transactions on to handleTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AidlStub extends Binder implements IInterface {

    public AidlStub(String descriptor) {
        // attachInterface lets queryLocalInterface return this object to callers in the same
        // process.
        this.attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user call range are handled by Binder itself first
        if (code > 0xFFFFFF) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // User-range codes must carry the matching interface token, or enforceInterface throws
            // SecurityException.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Reached for user codes and for system codes that Binder did not handle; the reply parcel
        // is not passed on.
        return this.handleTransaction(code, data);
    }

    public boolean handleTransaction(int code, Parcel data) throws RemoteException {
        throw null;
    }

}
