package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A call to a Play services API that completes a task: a(client, source) runs it on the connected
 * client and completes source. b says whether missing features should be resolved automatically
 * (ApiCallTask refuses that for best-effort writes).
 *
 * @param <A> the client type
 * @param <R> the result type
 */
public abstract class TaskApiCall<A, R> {
    public final Feature[] features;
    public final boolean b;
    public final int code;

    public TaskApiCall() {
        this(null, false, 0);
    }

    public TaskApiCall(Feature[] features, boolean b, int code) {
        this.features = features;
        this.b = b;
        this.code = code;
    }

    public abstract void a(Api.Client client, TaskCompletionSource source) throws RemoteException;

    /** Builds a call from the service call it runs (CastApiAdapter: builder.a = the call; builder.a() = the built call). */
    public static final class a<A, R> {
        /** The service call run on the connected client. */
        public ServiceListener a;

        public final TaskApiCall<A, R> a() {
            final ServiceListener call = this.a;
            return new TaskApiCall<A, R>() {
                @Override
                public void a(Api.Client client, TaskCompletionSource source) throws RemoteException {
                    call.accept(client, source);
                }
            };
        }
    }
}
