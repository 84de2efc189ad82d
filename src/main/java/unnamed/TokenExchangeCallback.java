package unnamed;

import com.opera.api.Callback;

/**
 * Gets the stored access token (UserApiClient.fetchValue) and then registers the push token with
 * it: the installation id and FCM token the request was made with go on to
 * UserApiClient.registerFcmToken, whose answer reaches the request's callback.
 */
public final class TokenExchangeCallback implements Callback<String> {
    public final UserApiClient client;
    public final String installationId;
    public final String fcmToken;
    public final Callback<FcmTokenAction> callback;

    public TokenExchangeCallback(UserApiClient client, String installationId, String fcmToken,
            Callback<FcmTokenAction> callback) {
        this.client = client;
        this.installationId = installationId;
        this.fcmToken = fcmToken;
        this.callback = callback;
    }

    /** The stored access token, null when there is none (then nothing is sent). */
    @Override
    public final void onResult2(String accessToken) {
        // First attempt with the stored token: authenticated, so a rejected token may be renewed.
        client.registerFcmToken(accessToken, installationId, fcmToken, callback, true);
    }
}
