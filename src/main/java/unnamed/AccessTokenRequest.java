package unnamed;

import com.opera.api.Callback;

/**
 * A request of the engine (ShakeWinExtension.getAccessToken) for an access token: callbackContext
 * is the engine's handle of the waiting request; the token (null when none can be had) is kept
 * once it arrives.
 */
public final class AccessTokenRequest implements Callback<String> {
    public final long callbackContext;
    public boolean answered;
    public String token;

    public AccessTokenRequest(long callbackContext) {
        this.callbackContext = callbackContext;
    }

    @Override
    public void onResult2(String token) {
        this.answered = true;
        this.token = token;
    }
}
