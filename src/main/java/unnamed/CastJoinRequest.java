package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Joins a running cast application's session (CastConnectionControllerStub, code 1): the device is
 * asked to join sessionId; the task ends with null once the call is written.
 */
public final class CastJoinRequest implements RemoteCall<Object, TaskCompletionSource<Object>> {
    public final CastApiClient client;
    public final String applicationId;
    public final String sessionId;

    public CastJoinRequest(CastApiClient client, String applicationId, String sessionId) {
        this.client = client;
        this.applicationId = applicationId;
        this.sessionId = sessionId;
    }

    @Override
    public void accept(Object connection, TaskCompletionSource<Object> source) throws RemoteException {
        CastDeviceController service = (CastDeviceController) ((BaseGmsClient<?>) connection).getService();
        service.joinSession(sessionId);
        source.setResult(null);
    }
}
