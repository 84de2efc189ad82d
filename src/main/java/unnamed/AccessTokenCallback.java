package unnamed;

import com.melritra.GraphRequest;
import com.melritra.GraphResponse;

import org.json.JSONObject;

public final class AccessTokenCallback implements GraphRequest.b {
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
}
