package unnamed;

import androidx.annotation.NonNull;

import com.opera.api.Callback;
import com.opera.android.utilities.MainThread;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A news backend's HTTP client: the shared OkHttp client (carrying the backend's cookies) and the
 * factory its replies are read with.
 */
public final class ImageConfig {
    public final OkHttpClient client;
    public final HttpConfig feedFactory;

    public ImageConfig(OkHttpClient client, HttpConfig feedFactory) {
        this.client = client;
        this.feedFactory = feedFactory;
    }

    /**
     * Sends the request in the background. The callback, when there is one, gets the body of a
     * successful reply, or null when the request failed.
     */
    public final void send(HttpRequestSpec request, Callback<String> callback) {
        Request.Builder builder = new Request.Builder().url(request.name);
        request.writeTo(builder);
        client.newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (callback != null) {
                    callback.onResult(null);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String text;
                try (ResponseBody body = response.body()) {
                    text = response.isSuccessful() && body != null ? body.string() : null;
                } catch (IOException e) {
                    text = null;
                }
                if (callback != null) {
                    callback.onResult(text);
                }
            }
        });
    }

    /**
     * Sends a JSON request in the background; the callback hears the outcome on the main thread (see
     * JsonRequestCallback); a null callback sends without hearing back. The returned call cancels the request; a
     * cancelled request reports a network failure.
     */
    public final Call send(HttpRequestSpec request, JsonRequestCallback callback) {
        Request.Builder builder = new Request.Builder().url(request.name);
        request.writeTo(builder);
        Call call = client.newCall(builder.build());
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (callback == null) {
                    return;
                }
                MainThread.post(() -> callback.onFailure(String.valueOf(e.getMessage()), true));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String text;
                try (ResponseBody body = response.body()) {
                    text = body != null ? body.string() : null;
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                if (callback == null) {
                    return;
                }
                MainThread.post(() -> {
                    if (!response.isSuccessful() || text == null) {
                        callback.onFailure("HTTP " + response.code(), false);
                        return;
                    }
                    try {
                        callback.onSuccess(response, new JSONObject(text));
                    } catch (JSONException e) {
                        callback.onFailure(String.valueOf(e.getMessage()), false);
                    }
                });
            }
        });
        return call;
    }

    /**
     * Sends a JSON request whose outcome goes to a BarcodeWriterBase2 (NewsRelatedFeed's related
     * articles): onPreferenceChanged with the failure, or fromJson with the reply as the app's
     * response (ClientConfig.toArticle) and its parsed body.
     */
    public final Call send(HttpRequestSpec request, BarcodeWriterBase2 callback) {
        return send(request, new JsonRequestCallback() {
            @Override
            public void onFailure(String message, boolean networkError) {
                callback.onPreferenceChanged(message, networkError);
            }

            @Override
            public void onSuccess(Response response, JSONObject json) throws JSONException {
                callback.fromJson(ClientConfig.toArticle(response, null), json);
            }
        });
    }
}
