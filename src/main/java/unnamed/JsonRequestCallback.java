package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Response;

/**
 * Hears how a JSON request sent through a news backend's client (ImageConfig.send) ended, on the main thread:
 * onSuccess with the reply and its body parsed as a JSON object, or onFailure with a message. A JSONException thrown
 * by onSuccess is reported to onFailure.
 */
public abstract class JsonRequestCallback {
    /** networkError: the request never got a reply (no connection, cancelled), as against a bad reply. */
    public abstract void onFailure(String message, boolean networkError);

    public abstract void onSuccess(Response response, JSONObject json) throws JSONException;
}
