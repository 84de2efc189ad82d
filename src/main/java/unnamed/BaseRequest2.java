package unnamed;

import com.opera.api.Callback;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * An HTTP request whose reply body goes to the handler as text; a failed request, or a reply
 * other than 2xx, hands the handler null. Subclasses set the method and headers.
 */
public abstract class BaseRequest2 extends HttpRequestHandler {
    public final Callback<String> handler;

    public BaseRequest2(OkHttpClient client, String url, Callback<String> handler) {
        super(url, client, 5);
        this.handler = handler;
    }

    @Override
    public void onError(String error) {
        if (handler != null) {
            handler.onResult(null);
        }
    }

    @Override
    public void parseBody(Response response, byte[] bodyBytes) {
        if (!response.isSuccessful() || bodyBytes == null) {
            onError("Bad response");
            return;
        }
        if (handler != null) {
            handler.onResult(new String(bodyBytes, java.nio.charset.StandardCharsets.UTF_8));
        }
    }
}
