package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A cast device call written through the session's client (CastConnectionControllerStub).
 * Kind 2 (the controller's code 3, with the session's string): the device stops the session.
 * The task ends with null once the call is written.
 */
public final class CastApiCall implements RemoteCall<Object, TaskCompletionSource<Object>> {
    public final GoogleApi api;
    public final int kind;
    public final String value;

    public CastApiCall(GoogleApi api, int kind, String value) {
        this.api = api;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void accept(Object client, TaskCompletionSource<Object> source) throws RemoteException {
        CastDeviceController service = (CastDeviceController) ((BaseGmsClient<?>) client).getService();
        if (kind == 2) {
            service.stopSession();
        }
        source.setResult(null);
    }
}
