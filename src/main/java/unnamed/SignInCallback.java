package unnamed;

import com.opera.android.account.auth.TwoFactorAuthenticationActivity;
import com.opera.api.Callback;

/**
 * The answer to a request the two-factor sign-in page sent through the pending sign-in: kind 0
 * hands the page the server's reply as JSON text (null when the request could not be sent).
 */
public final class SignInCallback implements Callback<JsonObjectWrapper> {
    public final TwoFactorAuthenticationActivity activity;
    public final int kind;
    public final Callback<String> pageCallback;

    public SignInCallback(TwoFactorAuthenticationActivity activity, int kind, Callback<String> pageCallback) {
        this.activity = activity;
        this.kind = kind;
        this.pageCallback = pageCallback;
    }

    @Override
    public final void onResult2(JsonObjectWrapper response) {
        pageCallback.onResult(response == null ? null : response.toString());
    }
}
