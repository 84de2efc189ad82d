package unnamed;

import androidx.annotation.NonNull;

import com.opera.api.Callback;

import java.io.IOException;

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
                try (ResponseBody body = response.body()) {
                    String text = response.isSuccessful() && body != null ? body.string() : null;
                    if (callback != null) {
                        callback.onResult(text);
                    }
                }
            }
        });
    }
}
