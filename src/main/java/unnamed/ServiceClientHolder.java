package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The cast device client the cast calls are written to (CastApiAdapter.castChannel, ServiceCallAdapter,
 * ServiceRequestCall): a Play services API whose doWrite runs the calls, the callbacks of requests in flight under
 * their ids, the message listeners under their namespaces, and the device's last volume and mute state.
 */
public class ServiceClientHolder extends GoogleApi<Api.ApiOptions.NoOptions> {
    public static final Origin2 logger = new Origin2("ServiceClientHolder");

    /** Callbacks of the requests sent, under their request ids. */
    public final HashMap callbacks = new HashMap();
    /** The shared counter each request takes its id from. */
    public final AtomicLong requestIds = new AtomicLong();
    /** The message listeners, under their channel namespaces. */
    public final HashMap messageListeners = new HashMap();
    public double volumeLevel;
    public boolean muteState;
    /** Guards pending. */
    public final Object lock = new Object();
    /** The application launch waiting for the device's answer; one at a time (CastLaunchRequest). */
    public com.google.android.gms.tasks.TaskCompletionSource pending;

    public ServiceClientHolder(Context context, Api<Api.ApiOptions.NoOptions> api, GoogleApi.Settings settings) {
        super(context, api, Api.ApiOptions.NO_OPTIONS, settings);
    }

    /** Before a request goes out: the API connects on the first call written through doWrite, so nothing is left to do here. */
    public void connect() {
    }

    /** Writes one of the app's calls (TaskApiCall) through the API: the client and task source go to the call. */
    public final <R> com.google.android.gms.tasks.Task<R> doWrite(final TaskApiCall<?, R> call) {
        return doWrite(com.google.android.gms.common.api.internal.TaskApiCall.<Api.AnyClient, R>builder()
                .run((client, source) -> call.a((Api.Client) client, source)).build());
    }
}
