package unnamed;

import com.opera.api.Callback;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A user API request by kind, made once the session client has built the endpoint's URL. Kind 1
 * (AuthTokenManager.refreshToken): POSTs the refresh token as JSON to get a valid session again;
 * the answer, as the RefreshResult that SessionClient.RefreshHandler makes of it, goes to the
 * delegate.
 */
public final class GetValidUserSession implements Callback<HttpUrl> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public final int kind;
    public final SessionClient api;
    public final String refreshToken;
    public final Callback delegate;

    public GetValidUserSession(int kind, SessionClient api, String refreshToken, Callback delegate) {
        this.kind = kind;
        this.api = api;
        this.refreshToken = refreshToken;
        this.delegate = delegate;
    }

    @Override
    public final void onResult2(HttpUrl url) {
        switch (kind) {
            case 1: {
                JSONObject json = new JSONObject();
                try {
                    json.put("refreshToken", refreshToken);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                ClientConfig client = api.httpClient.get();
                HttpRequest.Builder builder = new HttpRequest.Builder();
                builder.url = url;
                builder.headers.set("Accept", "application/json");
                builder.method("POST", RequestBody.create(json.toString(), JSON));
                client.newCall(builder.build()).enqueue(new SessionClient.RefreshHandler(
                        new ExecutorCallback(api.authStore, delegate), api.authStore, api.random));
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
