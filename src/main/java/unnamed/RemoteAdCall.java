package unnamed;

import android.os.RemoteException;

/**
 * One call that makes an ads SDK object, in the three ways the SDK can be reached: a lightweight
 * stub made here when neither answers (createStub), a call to the SDK's client in Play services
 * (callRemote), and the SDK's creator in this process (callDirect).
 */
public abstract class RemoteAdCall {

    /** The lightweight stand-in object. */
    public abstract Object createStub();

    /** Asks the remote client for the object. */
    public abstract Object callRemote(RemoteAdClient client) throws RemoteException;

    /** Makes the object with the creator in this process. */
    public abstract Object callDirect() throws RemoteException;
}
