package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** The remote service a ClientConnection reaches: it takes a call with the callback that completes its task. */
public interface ServiceStub extends IInterface {
    void submit(TaskCallbackBase callback) throws RemoteException;

    /** The FIDO browser service: asks for a credential for the options; the reply goes to callback. */
    void sendRequest(ResultCallbackAdapter callback,
            com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions options) throws RemoteException;
}
