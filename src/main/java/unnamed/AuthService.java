package unnamed;

import android.net.Uri;

import com.evlefen.internal.JsonConverter;

import com.opera.android.oauth2.OperaAccessToken;
import com.opera.android.touch.RestClient;

/**
 * The account service of the sync backend (sign-up, login, profile login, delete): requests carry
 * the user's access token as a bearer credential.
 */
public final class AuthService extends RestClient {
    public static final Uri BASE_URL = new Uri.Builder().scheme("https").authority("auth.example")
            .appendEncodedPath("api/v1").build();

    public final JsonConverter converter;

    public AuthService(TaskExecutor executor, JsonConverter converter) {
        super(executor);
        this.converter = converter;
    }

    @Override
    public final Uri baseUrl() {
        return BASE_URL;
    }

    /** The Authorization header value for the token; null (no header) without a token. */
    public static String authHeader(OperaAccessToken accessToken) {
        return accessToken == null ? null : "Bearer " + accessToken.token;
    }
}
