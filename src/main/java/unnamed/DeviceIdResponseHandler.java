package unnamed;

import com.opera.api.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the answer to a device_id request (a JSON object naming the id under "device_id") and
 * hands the id on; a failed request or an unreadable answer hands on null.
 */
public final class DeviceIdResponseHandler implements Callback<String> {
    public final DeviceIdCallback callback;

    public DeviceIdResponseHandler(DeviceIdCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult2(String body) {
        String userId = null;
        if (body != null) {
            try {
                userId = new JSONObject(body).optString("device_id", null);
            } catch (JSONException e) {
                userId = null;
            }
        }
        callback.onUserId(userId);
    }
}
