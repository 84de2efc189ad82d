package unnamed;

import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.FlowRequests;
import com.opera.android.touch.RestClient;
import com.opera.api.Callback;

import org.json.JSONException;

/**
 * Once the device's token is known, GETs one of the messages waiting for this device by its id
 * (one of MessageListTask's "messages"). The parsed message goes to the group callback
 * through the executor; errors go to the error callback.
 */
public final class FlowStartRequest implements DeviceRepository.CancellableTask {
    public final long id;
    public final FlowRequests flowRequests;
    public final Callback errorCallback;
    public final Callback groupCallback;
    public final String token;

    public FlowStartRequest(long id, FlowRequests flowRequests, Callback errorCallback, Callback groupCallback, String token) {
        this.id = id;
        this.flowRequests = flowRequests;
        this.errorCallback = errorCallback;
        this.groupCallback = groupCallback;
        this.token = token;
    }

    @Override
    public final Cancellable run() {
        final FlowRequests client = this.flowRequests;
        // The call starts itself once constructed (RetryingCall posts its first attempt).
        return client.new JsonCallTask(errorCallback) {
            @Override
            public Call newCall() {
                return ((ClientConfig) client.clientFactory.get())
                        .newCall(client.buildRequest("messages/" + id, token).build());
            }

            @Override
            public void parseJson(JsonObjectWrapper json) throws JSONException {
                FlowRequests.FlowMessage message = new FlowRequests.FlowMessage(json);
                postToExecutor(() -> groupCallback.onResult(message));
            }
        };
    }
}
