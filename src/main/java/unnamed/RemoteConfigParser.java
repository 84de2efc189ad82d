package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a fetched remote config (DelegatingCallback4): its top-level keys and their values as
 * text, nested objects and arrays in their JSON form.
 */
public final class RemoteConfigParser {
    private RemoteConfigParser() {
    }

    public static Map<String, String> parse(JSONObject json) throws JSONException {
        HashMap<String, String> values = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            values.put(key, value == JSONObject.NULL ? null : value.toString());
        }
        return values;
    }
}
