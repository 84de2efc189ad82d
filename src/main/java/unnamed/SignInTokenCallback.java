/*
 * Handles the access token delivered to a sign-in attempt. While its cancelable holder still has a
 * callback, it either reports "Not signed in" or starts a login request. That request gets a
 * result handler built from the client id, the result callback and the error callback, plus the
 * token, the key store holder and the completion callback.
 */
package unnamed;

import com.opera.android.oauth2.OperaAccessToken;
import com.opera.android.touch.LoginRequest;
import com.opera.android.touch.SignInManager;
import com.opera.android.touch.TouchDevices;
import com.opera.api.Callback;

public final class SignInTokenCallback implements Callback {
    public final SignInManager manager;
    public final TouchDevices.CancelableCallback state;
    public final Callback onError;
    public final JsonObjectWrapper keyStoreHolder;
    public final Callback onComplete;
    public final String clientId;
    public final Callback resultCallback;

    public SignInTokenCallback(SignInManager signInManager, TouchDevices.CancelableCallback cancelableCallback, Callback dispatchCallback5, JsonObjectWrapper jsonObjectWrapper9, Callback completionCallback, String str, Callback dispatchCallback8) {
        this.manager = signInManager;
        this.state = cancelableCallback;
        this.onError = dispatchCallback5;
        this.keyStoreHolder = jsonObjectWrapper9;
        this.onComplete = completionCallback;
        this.clientId = str;
        this.resultCallback = dispatchCallback8;
    }

    @Override
    public void onResult2(Object obj) {
        final JsonObjectWrapper keyStoreHolder = this.keyStoreHolder;
        final Callback onComplete = this.onComplete;
        final OperaAccessToken operaAccessToken = (OperaAccessToken) obj;
        SignInManager signInManager = this.manager;
        // getClass() throws NullPointerException if the manager is null, before anything else
        // runs.
        signInManager.getClass();
        final TouchDevices.CancelableCallback cancelableCallback = this.state;
        // A null callback on the holder means the token is ignored, with no error reported.
        if (cancelableCallback.callback != null) {
            Callback callback = this.onError;
            if (operaAccessToken == null) {
                callback.onResult("Not signed in");
                return;
            }
            final String str = this.clientId;
            final Callback resultCallback = this.resultCallback;
            DispatchCallback6 callback2 = new DispatchCallback6(4, str, resultCallback, callback);
            AuthService authService = signInManager.tokenClient;
            authService.getClass();
            // The new request is kept in the holder's call field, on the same holder checked
            // above.
            cancelableCallback.call = new LoginRequest(authService, callback2, operaAccessToken, keyStoreHolder, onComplete);
        }
    }
}
