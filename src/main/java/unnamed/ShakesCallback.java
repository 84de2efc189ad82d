package unnamed;

import com.opera.api.Callback;

/**
 * The answer of the free-shakes request (UserApiClient.fetchShakes): the FreeShakeResult goes to
 * the caller. An Unauthorized answer to an authenticated request also drops the client's cached
 * token, so the next request asks for a fresh one.
 */
public final class ShakesCallback implements Callback<FreeShakeResult> {
    public final UserApiClient client;
    public final Callback callback;
    public final boolean authenticated;

    public ShakesCallback(UserApiClient client, Callback callback, boolean authenticated) {
        this.client = client;
        this.callback = callback;
        this.authenticated = authenticated;
    }

    @Override
    public final void onResult2(FreeShakeResult result) {
        if (authenticated && result instanceof FreeShakeResult.Unauthorized) {
            client.onReset();
        }
        callback.onResult2(result);
    }
}
