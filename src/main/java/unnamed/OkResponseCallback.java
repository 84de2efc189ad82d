/*
 * Issues an HTTP request asking for JSON and turns the reply into a Boolean for the callback: true
 * only when a 200 response has a "ret" value whose text is "ok", and false for any other status,
 * unparseable body, missing or null "ret", or reported error. A null callback is tolerated, and
 * results are then dropped.
 */
package unnamed;

import com.opera.api.Callback;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public final class OkResponseCallback extends HttpRequestHandler {
    public final Callback<Boolean> callback;

    public OkResponseCallback(OkHttpClient config, String url, Callback<Boolean> callback) {
        super(url, config, 5);
        this.callback = callback;
    }

    @Override
    public final void configureRequest(okhttp3.Request.Builder builder) {
        builder.header("accept", "application/json");
    }

    @Override
    public final void onError(String message) {
        Callback<Boolean> callback = this.callback;
        if (callback != null) {
            callback.onResult(Boolean.FALSE);
        }
    }

    @Override
    public final void parseBody(okhttp3.Response req, byte[] body) {
        if (req.code() == 200) {
            try {
                // The body is decoded with the platform default charset, and JSONObject.get throws
                // JSONException when "ret" is absent, which ends in onError.
                Object unwrapValue = JsonObjectWrapper.unwrap(new JSONObject(new String(body)).get("ret"));
                if (unwrapValue != null) {
                    // String.valueOf compares the value's text, so "ok" gives true while "OK" or
                    // any other value gives false.
                    boolean ok = "ok".equals(String.valueOf(unwrapValue));
                    Callback<Boolean> callback = this.callback;
                    if (callback != null) {
                        callback.onResult(Boolean.valueOf(ok));
                        return;
                    }
                    return;
                }
                throw new JSONException("ret is null");
            } catch (JSONException e) {
                onError(e.getMessage());
                return;
            }
        }
        onError("Bad response");
    }
}
