package unnamed;

import com.opera.api.Callback;

/**
 * checkAvailable and fetchToken report a result on the first callback and an error code on the
 * second.
 */
public interface OAuthClient {
    void authenticate(Callback callback, Callback callback2, String str, String str2);

    void checkAvailable(String str, Callback<Boolean> callback, Callback<JsonRpc.ErrorCode> callback2);

    void fetchToken(String str, Callback<String> callback, Callback<JsonRpc.ErrorCode> callback2);
}
