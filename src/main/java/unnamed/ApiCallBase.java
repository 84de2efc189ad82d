package unnamed;

import android.os.DeadObjectException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

/**
 * One call to a Play services API, by its method key: run against the API's client (execute), it
 * reports a failure as a status or an exception; it tells whether the client has the features it
 * needs, and which those are.
 */
public abstract class ApiCallBase {
    public final int methodKey;

    public ApiCallBase(int methodKey) {
        this.methodKey = methodKey;
    }

    public abstract void fail(Status status);

    public abstract void fail(RuntimeException exception);

    public abstract void execute(ApiRequest<?> request) throws DeadObjectException;

    public abstract boolean hasFeatureAvailable(ApiRequest<?> request);

    public abstract Feature[] getRequiredFeatures(ApiRequest<?> request);
}
