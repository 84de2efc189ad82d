package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hears how a JSON request handed to a news request queue ended (NewsConfigProvider.enqueue):
 * onPreferenceChanged with an error message and flag when it failed, fromJson with the response
 * and its body parsed as a JSON object when it succeeded.
 */
public abstract class BarcodeWriterBase2 {
    public abstract void onPreferenceChanged(String error, boolean flag);

    public abstract void fromJson(Article response, JSONObject json) throws JSONException;
}
