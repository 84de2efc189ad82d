package unnamed;

import com.opera.api.Callback;

/**
 * A request about the push token of one key: the token client, the key and the token value,
 * whether the user is signed in, and where the resulting token action goes.
 */
public final class ResultRequest {
    public final UserApiClient client;
    public final String key;
    public final String value;
    public final boolean authenticated;
    public final Callback callback;

    public ResultRequest(UserApiClient client, String key, String value, boolean authenticated, Callback callback) {
        this.client = client;
        this.key = key;
        this.value = value;
        this.authenticated = authenticated;
        this.callback = callback;
    }
}
