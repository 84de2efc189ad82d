/*
 * Binder interface for reading app info, extras, an enabled flag and a session, and for sending a
 * keyed feature map. AbstractStub is a BinderStub2 base for implementing it, built with a null
 * argument.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.HashMap;

public interface AppStateService extends IInterface {
    AppInfo getInfo() throws RemoteException;

    Bundle getExtras() throws RemoteException;

    boolean isEnabled() throws RemoteException;

    AppSession getSession() throws RemoteException;

    void sendData(String key, HashMap features) throws RemoteException;

    abstract class AbstractStub extends BinderStub2 implements AppStateService {
        public static final int VERSION = 0;

        protected AbstractStub() {
            super(null);
        }
    }
}
