/*
 * Wraps an IBinder as a RemoteInterface; asBinder returns the wrapped binder unchanged.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteInterfaceProxy implements RemoteInterface, IInterface {
    public final IBinder binder;

    public RemoteInterfaceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
    
}
