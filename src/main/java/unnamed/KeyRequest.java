package unnamed;

import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.FlowRequests;
import com.opera.api.Callback;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Once the device's token is known, GETs the flow items waiting for this device (SyncManager's
 * fetchItemById: all pending items for a null id, else the items after that id). The parsed
 * items go as one list to the items callback through the executor; errors go to the error
 * callback.
 */
public final class KeyRequest implements DeviceRepository.CancellableTask {
    public final FlowRequests flowRequests;
    public final Callback itemsCallback;
    public final Callback errorCallback;
    public final Long afterId;
    public final String token;
    public final boolean isPrivate;

    public KeyRequest(FlowRequests flowRequests, Callback itemsCallback, Callback errorCallback, Long afterId,
            String token, boolean isPrivate) {
        this.flowRequests = flowRequests;
        this.itemsCallback = itemsCallback;
        this.errorCallback = errorCallback;
        this.afterId = afterId;
        this.token = token;
        this.isPrivate = isPrivate;
    }

    @Override
    public final Cancellable run() {
        final FlowRequests client = this.flowRequests;
        // The call starts itself once constructed (RetryingCall posts its first attempt).
        return client.new JsonCallTask(errorCallback) {
            @Override
            public Call newCall() {
                String[] params = afterId == null ? new String[0] : new String[] {"after", String.valueOf(afterId)};
                return ((ClientConfig) client.clientFactory.get())
                        .newCall(client.buildRequest("items", token, params).build());
            }

            @Override
            public void parseJson(JsonObjectWrapper json) throws JSONException {
                ArrayList<FlowRequests.FlowItem> items = new ArrayList<>();
                JsonArrayWrapper list = json.getJsonArray("items");
                for (int i = 0; i < list.length(); i++) {
                    items.add(new FlowRequests.FlowItem(list.getObject(i)));
                }
                postToExecutor(() -> itemsCallback.onResult(items));
            }
        };
    }
}
