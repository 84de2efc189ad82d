package unnamed;

import android.app.Activity;

import com.opera.api.Callback;

/**
 * What a social sign-in flow (AuthHandler) works with: the account manager that holds the running
 * flow, the activity that starts the provider's screens and gets their results, and the callback
 * that takes the flow's outcome.
 */
public final class AuthRequestHelper {
    public final AccountManager2 manager;
    public final Activity activity;
    public final Callback callback;

    public AuthRequestHelper(AccountManager2 manager, Activity activity, Callback callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }
}
