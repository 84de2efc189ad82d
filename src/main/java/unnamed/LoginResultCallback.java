package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Takes the activity result of one sign-in (registered under the login request code) and tells
 * the sign-in's callback how it ended: a cancelled result is a cancel; a result without the
 * sign-in's outcome is an error.
 */
public class LoginResultCallback implements FacebookCallbackRegistry.ResultCallback {
    public final FacebookLoginManager loginManager;
    public final FacebookResultCallback callback;

    public LoginResultCallback(FacebookLoginManager loginManager, FacebookResultCallback callback) {
        this.loginManager = loginManager;
        this.callback = callback;
    }

    @Override
    public boolean onActivityResult(Intent data, int resultCode) {
        if (callback == null) {
            return true;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            callback.onError(new BaseException("Unexpected call to LoginManager.onActivityResult"));
        }
        return true;
    }
}
