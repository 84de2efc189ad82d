package unnamed;

import com.opera.api.Callback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Registers the push (FCM) token with the user API (UserApiClient.registerFcmToken): once the
 * session client has built the endpoint's URL, it POSTs the installation id and the FCM token as
 * JSON with the access token as Bearer authorization. The answer, as the ResultHandler3 that
 * SessionClient.ResponseHandler makes of it, goes to the delegate.
 */
public final class FcmRequest implements Callback<HttpUrl> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public final SessionClient api;
    public final String accessToken;
    public final String installationId;
    public final String fcmToken;
    public final Callback delegate;

    public FcmRequest(SessionClient api, String accessToken, String installationId, String fcmToken,
            Callback delegate) {
        this.api = api;
        this.accessToken = accessToken;
        this.installationId = installationId;
        this.fcmToken = fcmToken;
        this.delegate = delegate;
    }

    @Override
    public final void onResult2(HttpUrl url) {
        JSONObject json = new JSONObject();
        try {
            json.put("installationId", installationId);
            json.put("fcmToken", fcmToken);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        ClientConfig client = api.httpClient.get();
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url = url;
        builder.headers.set("Accept", "application/json");
        builder.headers.set("Authorization", "Bearer " + accessToken);
        builder.method("POST", RequestBody.create(json.toString(), JSON));
        client.newCall(builder.build()).enqueue(new SessionClient.ResponseHandler(
                new ExecutorCallback(api.authStore, delegate), api.authStore, api.random));
    }
}
