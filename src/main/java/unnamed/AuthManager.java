package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.AccountPicker;

import java.io.IOException;

/**
 * Signs the user in with a Google account on the device: the account picker answers request
 * 1000, then a token is fetched for the account; where the user must first allow access, that
 * screen answers request 1001.
 */
public final class AuthManager {
    public static final int REQUEST_PICK_ACCOUNT = 1000;
    public static final int REQUEST_AUTHORIZE = 1001;
    public static final String SCOPE = "oauth2:https://www.googleapis.com/auth/userinfo.email";

    /** Hears how the sign-in ended. */
    public abstract static class Listener {
        void onFailed() {
        }

        void onToken(String token) {
        }
    }

    public final Activity activity;
    public final Listener listener;
    public Account account;

    public AuthManager(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Shows the picker of the device's Google accounts. */
    public static void pickAccount(Activity activity) {
        Intent intent = AccountPicker.newChooseAccountIntent(null, null, new String[]{GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE},
                false, null, null, null, null);
        activity.startActivityForResult(intent, REQUEST_PICK_ACCOUNT);
    }

    /** Fetches the account's token in the background. */
    public final class TokenTask extends AsyncTask<Void, Void, String> {
        public final Account tokenAccount;
        private Intent recoveryIntent;

        public TokenTask(Account account) {
            this.tokenAccount = account;
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                return GoogleAuthUtil.getToken(AuthManager.this.activity, this.tokenAccount, SCOPE);
            } catch (UserRecoverableAuthException e) {
                this.recoveryIntent = e.getIntent();
            } catch (IOException | GoogleAuthException e) {
                // Reported as a failure below.
            }
            return null;
        }

        @Override
        protected void onPostExecute(String token) {
            if (token != null) {
                AuthManager.this.listener.onToken(token);
            } else if (this.recoveryIntent != null) {
                AuthManager.this.activity.startActivityForResult(this.recoveryIntent, REQUEST_AUTHORIZE);
            } else {
                AuthManager.this.listener.onFailed();
            }
        }
    }
}
