package unnamed;

import com.opera.api.Callback;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Asks the user API for a new user session (AuthTokenManager.requestNewToken): once the session
 * client has built the endpoint's URL, it POSTs the access and refresh keys as JSON. The answer,
 * as the LoginResult that SessionClient.LoginHandler makes of it, goes to the delegate.
 */
public final class CreateNewUserSession implements Callback<HttpUrl> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public final SessionClient api;
    public final String accessKey;
    public final String refreshKey;
    public final Callback delegate;

    public CreateNewUserSession(SessionClient api, String accessKey, String refreshKey, Callback delegate) {
        this.api = api;
        this.accessKey = accessKey;
        this.refreshKey = refreshKey;
        this.delegate = delegate;
    }

    @Override
    public final void onResult2(HttpUrl url) {
        JSONObject json = new JSONObject();
        try {
            json.put("accessKey", accessKey);
            json.put("refreshKey", refreshKey);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        ClientConfig client = api.httpClient.get();
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url = url;
        builder.headers.set("Accept", "application/json");
        builder.method("POST", RequestBody.create(json.toString(), JSON));
        client.newCall(builder.build()).enqueue(new SessionClient.LoginHandler(
                new ExecutorCallback(api.authStore, delegate), api.authStore, api.random));
    }
}
