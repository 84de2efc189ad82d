package unnamed;

import com.opera.api.Callback;

/** Hands a token request's result to the caller of the AuthTokenManager that started it (DispatchCallback kind 5). */
public final class TokenResultCallback implements Callback<String> {
    public final AuthTokenManager manager;
    public final Callback<String> callback;

    public TokenResultCallback(AuthTokenManager manager, Callback<String> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult2(String token) {
        callback.onResult(token);
    }
}
