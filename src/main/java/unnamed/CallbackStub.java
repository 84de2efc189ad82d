package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The base of a callback a remote service calls back through (handed over with
 * Parcel.writeStrongBinder): a local Binder that is its own interface.
 */
public abstract class CallbackStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
