package unnamed;

import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.FlowRequests;
import com.opera.api.Callback;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * FlowRequests.requestContent: once the device's token is known, GETs the messages waiting for
 * this device ("messages", what other devices sent it with SendDirectMessageRequest; one
 * FlowRequests.FlowMessage each). The list goes to the content callback through the executor
 * (SyncManager.ignoreLater hands SignInManager's decrypting SwitchCallback2), errors go to the
 * error callback. Without the token nothing is sent.
 */
public final class MessageListTask implements DeviceRepository.KeyStoreJob {
    public final FlowRequests flowRequests;
    public final Callback contentCallback;
    public final Callback errorCallback;

    public MessageListTask(FlowRequests flowRequests, Callback contentCallback, Callback errorCallback) {
        this.flowRequests = flowRequests;
        this.contentCallback = contentCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public final DeviceRepository.CancellableTask run() {
        final FlowRequests client = this.flowRequests;
        final String token = client.keyStore.getAuthToken();
        if (token == null) {
            return null;
        }
        return () -> client.new JsonCallTask(errorCallback) {
            @Override
            public Call newCall() {
                return ((ClientConfig) client.clientFactory.get())
                        .newCall(client.buildRequest("messages", token).build());
            }

            @Override
            public void parseJson(JsonObjectWrapper json) throws JSONException {
                ArrayList<FlowRequests.FlowMessage> messages = new ArrayList<>();
                JsonArrayWrapper list = json.getJsonArray("messages");
                for (int i = 0; i < list.length(); i++) {
                    messages.add(new FlowRequests.FlowMessage(list.getObject(i)));
                }
                postToExecutor(() -> contentCallback.onResult(messages));
            }
        };
    }
}
