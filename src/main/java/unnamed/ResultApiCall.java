package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * A call to a Google Play services API made through a client, that is its own pending result: the
 * subclass writes the request to the connected API client (executeRequest) and the service's
 * answer, a Status, comes back through onResult. kind tells which API call this is.
 */
public abstract class ResultApiCall extends BasePendingResult<Status> implements Callback2<Status> {
    public final int kind;

    public ResultApiCall(GoogleApiClient client, int kind) {
        super(client);
        this.kind = kind;
    }

    /** Writes the request to the service of the connected client. */
    public abstract void executeRequest(Api.Client apiClient) throws RemoteException;

    /** Runs the call on the client; a failure to reach the service fails the result. */
    public final void run(Api.Client apiClient) {
        try {
            executeRequest(apiClient);
        } catch (RemoteException e) {
            setResult(createFailedResult(new Status(8, e.getLocalizedMessage(), null)));
        }
    }

    /** The service's answer becomes this call's result. */
    @Override
    public void onResult(Status result) {
        setResult(result);
    }

    @Override
    protected Status createFailedResult(Status status) {
        return status;
    }
}
