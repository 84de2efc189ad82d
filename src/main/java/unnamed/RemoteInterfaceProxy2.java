/*
 * Thin client-side wrapper over an IBinder: a caller builds a request with obtainInterfaceToken,
 * appends its arguments, and passes it with a transaction code to transactAndRead, which returns
 * the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceProxy2 implements IInterface {
    public final IBinder binder;

    public RemoteInterfaceProxy2(IBinder iBinder) {
        this.binder = iBinder;
    }

    public static Parcel obtainInterfaceToken() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("");
        return obtain;
    }

    /**
     * Recycles the request in every case, so callers must not touch it afterwards; a runtime
     * exception is rethrown after the reply is recycled, and on success the caller owns the reply
     * and must recycle it.
     */
    public final Parcel transactAndRead(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            try {
                this.binder.transact(i, parcel, obtain, 0);
                obtain.readException();
            } catch (RuntimeException e) {
                obtain.recycle();
                throw e;
            }
        } finally {
            parcel.recycle();
        }
        return obtain;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
