package unnamed;

import com.melritra.GraphRequest;
import com.melritra.GraphResponse;

import org.json.JSONObject;

public final class AccessTokenCallback implements GraphRequest.b, com.opera.api.Callback<String> {
    public final TokenRefresh.RefreshResult tokenHolder;

    public AccessTokenCallback(TokenRefresh.RefreshResult refreshResult) {
        this.tokenHolder = refreshResult;
    }

    @Override
    public final void a(GraphResponse graphResult) {
        JSONObject jsonObject = graphResult.jsonObject;
        if (jsonObject != null) {
            String accessToken = jsonObject.optString("access_token");
            TokenRefresh.RefreshResult refreshResult = this.tokenHolder;
            refreshResult.accessToken = accessToken;
            refreshResult.expiresAt = jsonObject.optInt("expires_at");
            refreshResult.expiresIn = jsonObject.optInt("expires_in");
            refreshResult.dataAccessExpirationTime = jsonObject.optLong("data_access_expiration_time");
            refreshResult.graphDomain = jsonObject.optString("graph_domain", null);
        }
    }

    /** The (manager, kind, callback) form: UserApiClient.fetchValue's read of the stored access token. */
    public AuthTokenManager manager;
    public int kind;
    public com.opera.api.Callback<String> callback;

    public AccessTokenCallback(AuthTokenManager manager, int kind, com.opera.api.Callback<String> callback) {
        this.tokenHolder = null;
        this.manager = manager;
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Kind 2: the stored access token goes to the callback; with none stored, the manager is asked
     * for a token (its refresh path) on the callback's behalf.
     */
    @Override
    public final void onResult2(String accessToken) {
        if (accessToken != null) {
            callback.onResult(accessToken);
        } else {
            manager.getToken(callback);
        }
    }
}
