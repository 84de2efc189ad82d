package unnamed;

import android.os.Bundle;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A push message for a web push subscription: who sent it, for which subscription (appId), its
 * collapse key, raw payload, data pairs and priority. It can be written out (and kept) as a
 * Bundle or as JSON.
 */
public final class PushMessage {
    /** The priority the sender gave: getMessageType() answers one of these. */
    public static final int PRIORITY_NONE = 0;
    public static final int PRIORITY_NORMAL = 1;
    public static final int PRIORITY_HIGH = 2;

    private static final String KEY_APP_ID = "subtype";
    private static final String KEY_COLLAPSE_KEY = "collapse_key";
    private static final String KEY_RAW_DATA = "rawData";
    private static final String KEY_PRIORITY = "google.original_priority";
    private static final List<String> NOT_DATA = Arrays.asList(KEY_APP_ID, KEY_COLLAPSE_KEY, KEY_RAW_DATA,
            "senderId", KEY_PRIORITY, "from", "google.message_id", "google.delivered_priority",
            "google.sent_time", "google.ttl");

    public final String senderId;
    public final String appId;
    public final String collapseKey;
    public final byte[] rawData;
    /** The data pairs, sorted by key: key, value, key, value... */
    public final String[] dataKeysAndValues;
    public final int priority;

    /** The message in a delivered push's extras; one without a subscription (subtype) is refused. */
    public PushMessage(Bundle extras, String senderId) {
        if (!extras.containsKey(KEY_APP_ID)) {
            throw new IllegalArgumentException("Received push message with no subtype");
        }
        this.senderId = senderId;
        this.appId = extras.getString(KEY_APP_ID);
        this.collapseKey = extras.getString(KEY_COLLAPSE_KEY);
        this.rawData = extras.getByteArray(KEY_RAW_DATA);
        this.priority = priorityOf(extras.getString(KEY_PRIORITY));
        List<String> keys = new ArrayList<>();
        for (String key : extras.keySet()) {
            if (!NOT_DATA.contains(key) && extras.get(key) instanceof String) {
                keys.add(key);
            }
        }
        Collections.sort(keys);
        String[] pairs = new String[keys.size() * 2];
        for (int i = 0; i < keys.size(); i++) {
            pairs[2 * i] = keys.get(i);
            pairs[2 * i + 1] = extras.getString(keys.get(i));
        }
        this.dataKeysAndValues = pairs;
    }

    private PushMessage(String senderId, String appId, String collapseKey, byte[] rawData,
            String[] dataKeysAndValues, int priority) {
        this.senderId = senderId;
        this.appId = appId;
        this.collapseKey = collapseKey;
        this.rawData = rawData;
        this.dataKeysAndValues = dataKeysAndValues;
        this.priority = priority;
    }

    /** How a message written as a Bundle (BundleSerializer) is read back; it carries no option. */
    public static final class ParseOptions {
    }

    /**
     * The message BundleSerializer wrote into the extras (a background service's or task's), or
     * null when they name no sender, subscription or data.
     */
    public static PushMessage parse(Bundle extras, ParseOptions options) {
        if (extras == null || !extras.containsKey("senderId") || !extras.containsKey("appId")
                || !extras.containsKey("data")) {
            return null;
        }
        return new PushMessage(extras.getString("senderId"), extras.getString("appId"),
                extras.getString("collapseKey"), extras.getByteArray("rawData"), extras.getStringArray("data"),
                extras.getInt("originalPriority"));
    }

    private static int priorityOf(String priority) {
        if ("high".equals(priority)) {
            return PRIORITY_HIGH;
        }
        if ("normal".equals(priority)) {
            return PRIORITY_NORMAL;
        }
        return PRIORITY_NONE;
    }

    /** The priority the sender gave (PRIORITY_*). */
    public int getMessageType() {
        return priority;
    }

    /** Writes the message with the serializer and returns what it built. */
    public <T> T serialize(Serializer<T> out) {
        out.putString("senderId", senderId);
        out.putString("appId", appId);
        out.putString("collapseKey", collapseKey);
        out.putByteArray("rawData", rawData);
        out.putStringArray("data", dataKeysAndValues);
        out.putInt("originalPriority", priority);
        return out.build();
    }

    /** Builds one form of a message from its fields. */
    public interface Serializer<T> {
        void putString(String key, String value);

        void putByteArray(String key, byte[] value);

        void putStringArray(String key, String[] values);

        void putInt(String key, int value);

        T build();
    }

    /** The message as a Bundle (a background task's or service's extras). */
    public static final class BundleSerializer implements Serializer<Bundle> {
        private final Bundle bundle = new Bundle();

        @Override
        public void putString(String key, String value) {
            bundle.putString(key, value);
        }

        @Override
        public void putByteArray(String key, byte[] value) {
            bundle.putByteArray(key, value);
        }

        @Override
        public void putStringArray(String key, String[] values) {
            bundle.putStringArray(key, values);
        }

        @Override
        public void putInt(String key, int value) {
            bundle.putInt(key, value);
        }

        @Override
        public Bundle build() {
            return bundle;
        }
    }

    /** The message as JSON (bytes in Base64), for the stored queue of a lazy subscription. */
    public static final class JsonSerializer implements Serializer<JSONObject> {
        private final JSONObject json = new JSONObject();

        private void put(String key, Object value) {
            try {
                json.put(key, value == null ? JSONObject.NULL : value);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void putString(String key, String value) {
            put(key, value);
        }

        @Override
        public void putByteArray(String key, byte[] value) {
            put(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP));
        }

        @Override
        public void putStringArray(String key, String[] values) {
            JSONArray array = new JSONArray();
            for (String value : values) {
                array.put(value);
            }
            put(key, array);
        }

        @Override
        public void putInt(String key, int value) {
            put(key, value);
        }

        @Override
        public JSONObject build() {
            return json;
        }
    }
}
