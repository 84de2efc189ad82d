/*
 * Binder stub for the app update callback interface named in the constructor: onTransact reads a
 * Bundle for code 2 into onSuccess and for code 3 into onFailure, and returns false for any other
 * code.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AppUpdateCallbackBase extends BinderBase implements ResultCallback6 {
    public AppUpdateCallbackBase() {
        super("com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel data) throws RemoteException {
        switch (code) {
            case 2:
                onSuccess(ParcelHelper.readTyped(data, Bundle.CREATOR));
                return true;
            case 3:
                onFailure(ParcelHelper.readTyped(data, Bundle.CREATOR));
                return true;
            default:
                return false;
        }
    }
}
