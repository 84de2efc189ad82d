package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** The remote service a ClientConnection reaches: it takes a call with the callback that completes its task. */
public interface ServiceStub extends IInterface {
    void submit(TaskCallbackBase callback) throws RemoteException;
}
