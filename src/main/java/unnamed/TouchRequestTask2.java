/*
 * Deferred task that, when run, builds either a direct-message request (kind 0) or a
 * device-notification request (kind 1). Each constructor fixes the kind and fills shared fields
 * whose types depend on it. run() switches on kind, builds the JSON body and returns the request
 * as the Cancellable.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.FlowRequests;
import com.opera.android.touch.NotifyDevicesRequest;
import com.opera.android.touch.SendDirectMessageRequest;
import com.opera.api.Callback;

import java.util.List;

public final class TouchRequestTask2 implements DeviceRepository.CancellableTask {
    public final Callback callback;
    public final Object data;
    public final Object extra;
    public final String payload;
    public final String secondary;
    public final String token;
    public final DeviceRepository touchManager;
    /**
     * The FlowRequests constructor sets this to 0 and the list constructor to 1. It decides how
     * run() casts touchManager, data and extra.
     */
    public final int kind;

    /**
     * For kind 0, data holds a String and extra holds a second Callback.
     */
    public TouchRequestTask2(FlowRequests touchManager, String token, String payload, String secondary, String data, Callback callback, Callback extra) {
        this.kind = 0;
        this.touchManager = touchManager;
        this.token = token;
        this.payload = payload;
        this.secondary = secondary;
        this.data = data;
        this.callback = callback;
        this.extra = extra;
    }

    /**
     * For kind 1, data is the target device id list, which may be null or empty, and extra is a
     * Runnable.
     */
    public TouchRequestTask2(DeviceRepository touchManager, String token, String payload, List data, String secondary, Runnable extra, Callback callback) {
        this.kind = 1;
        this.touchManager = touchManager;
        this.token = token;
        this.payload = payload;
        this.data = data;
        this.secondary = secondary;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public final Cancellable run() {
        switch (this.kind) {
            case 0: {
                FlowRequests flowRequests = (FlowRequests) this.touchManager;
                JsonObjectWrapper body = new JsonObjectWrapper();
                // The body becomes {payload, payload_iv}; putObject takes the value first, then
                // the key. The cast to FlowRequests holds because only this kind's constructor
                // stores one.
                body.putObject(this.payload, "payload");
                body.putObject(this.secondary, "payload_iv");
                return new SendDirectMessageRequest(flowRequests, (Callback) this.extra, (String) this.data, this.token, body, this.callback);
            }
            default: {
                List list = (List) this.data;
                JsonObjectWrapper body = new JsonObjectWrapper();
                body.putObject(this.payload, "payload");
                JsonObjectWrapper target;
                // target is created only when there is something to put in it, so a null or empty
                // list together with an empty secondary sends no target key.
                if (list != null && !list.isEmpty()) {
                    target = new JsonObjectWrapper();
                    JsonArrayWrapper deviceIds = new JsonArrayWrapper();
                    for (String id : (List<String>) list) {
                        deviceIds.add(id);
                    }
                    target.put(deviceIds, "device_ids");
                } else {
                    target = null;
                }
                // For example, ids [a, b] with secondary "phone" give target {device_ids: [a, b],
                // device_kind: "phone"}. No ids with "phone" gives only device_kind.
                if (!TextUtils.isEmpty(this.secondary)) {
                    if (target == null) {
                        target = new JsonObjectWrapper();
                    }
                    target.putObject(this.secondary, "device_kind");
                }
                if (target != null) {
                    body.put(target, "target");
                }
                return new NotifyDevicesRequest(this.touchManager, this.callback, this.token, body, (Runnable) this.extra);
            }
        }
    }
}
