/*
 * Launches the edit-profile auth activity under a fixed request code. Once a result comes back, it
 * asks the account manager to refresh the account.
 */
package unnamed;

import android.content.Intent;

import com.opera.android.account.auth.EditProfileAuthActivity;

public final class EditProfileResultHandler extends ActivityLaunchHandler {
    public static final int defaultFlags = 0;


    public final AccountManager2 authenticator;

    public EditProfileResultHandler(AccountManager2 authenticator)
    {
        super(EditProfileAuthActivity.class,
              0x0000abba);

        this.authenticator = authenticator;
    }

    @Override
    public final void handleResult(int requestCode, int resultCode, Intent data)
    {
        // The base handling runs first. The refresh follows for any result code, with true as its
        // first argument and the default no-op-style callback instance.
        super.handleResult(requestCode, resultCode, data);
        DelayedTaskRunner stub = new DelayedTaskRunner(4);
        com.opera.api.Callback<String> it = com.opera.api.Callback.DEFAULT_INSTANCE;
        authenticator.refreshAccount(true,
                stub,
                it);
    }
}
