/*
 * Asynchronous calls with success and error callbacks: checkAvailable yields a Boolean, fetchToken
 * a String, and errors arrive as a JsonRpc error code.
 */
package unnamed;

import com.opera.api.Callback;

public interface OAuthClient {
    void authenticate(Callback callback, Callback errorCallback, String key, String value);

    void checkAvailable(String key, Callback<Boolean> callback, Callback<JsonRpc.ErrorCode> errorCallback);

    void fetchToken(String key, Callback<String> callback, Callback<JsonRpc.ErrorCode> errorCallback);
}
