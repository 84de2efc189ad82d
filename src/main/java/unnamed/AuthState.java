package unnamed;

import android.app.Activity;
import android.widget.Toast;

/**
 * A social sign-in in progress: the activity it runs in, the account manager it signs in to, and
 * who hears that the user cancelled it.
 */
public final class AuthState {
    /** Hears that the user cancelled the sign-in. */
    public interface Listener {
        void onCancelled(CancelEvent event);
    }

    public final Activity activity;
    public final AccountManager2 accountManager;
    public final Listener listener;

    public AuthState(Activity activity, AccountManager2 accountManager, Listener listener) {
        this.activity = activity;
        this.accountManager = accountManager;
        this.listener = listener;
    }

    /** Tells the user why the sign-in failed. */
    public final AuthState showError(String message) {
        Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
        return this;
    }
    /** The token and its secret a token sign-in brought (RunnableTask2 kind 7); null for a social sign-in. */
    public String token;
    public String secret;

    /** A finished token sign-in: no activity, account manager or listener of its own. */
    public AuthState(String token, String secret) {
        this.activity = null;
        this.accountManager = null;
        this.listener = null;
        this.token = token;
        this.secret = secret;
    }
}
