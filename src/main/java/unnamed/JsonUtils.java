/*
 * Serializes feed events into a JSONArray in list order, each event filling its own object; an
 * empty list gives an empty array.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    public static JSONArray toJsonArray(ArrayList<FeedController.Event> elements) {
        JSONArray result = new JSONArray();
        for (FeedController.Event element : elements) {
            // A fresh object for each event, so a partly written event that fails is thrown away
            // with it.
            JSONObject elementJson = new JSONObject();

            try {
                element.writeTo(elementJson);
                result.put(elementJson);
            } catch (JSONException e) {
                // Entries that fail to serialize are left out
            }
        }

        return result;
    }
}
