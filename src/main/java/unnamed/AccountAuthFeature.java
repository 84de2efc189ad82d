/*
 * Runs a Google account sign-in: start() opens the account picker through AuthManager, and
 * onActivityResult handles the picker (1000) and authorization (1001) results. Once an account is
 * chosen it is stored on the manager and a TokenTask runs on AsyncTaskRunner. Every cancel,
 * unknown result code or unknown request code goes to the AuthListener, which finishes this
 * handler.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public final class AccountAuthFeature extends AuthHandler {
	/**
	 * The manager keeps the activity, the chosen account and the listener that onActivityResult
	 * casts back to AuthListener.
	 */
	public final AuthManager authManager;

	public AccountAuthFeature(AuthRequestHelper host) {
		super(host);
		// The manager's listener must be an AuthListener, because every failure path in
		// onActivityResult casts it to that type.
		AuthManager.Listener listener = new AuthListener();
		Activity activity = host.activity;
		authManager = new AuthManager(activity, listener);
	}

	@Override
	public final boolean isAvailable() {
		// Only ConnectionResult.SUCCESS counts; any other Play services status reports the feature
		// as unavailable.
		return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(host.activity) == ConnectionResult.SUCCESS;
	}

	@Override
	public final void start() {
		Activity activity = host.activity;
		authManager.getClass();
		// AuthManager.pickAccount is static; the picker result comes back to onActivityResult with
		// request code 1000.
		AuthManager.pickAccount(activity);
	}

	private final class AuthListener extends AuthManager.Listener {
		void onFailed() {
			AccountAuthFeature.this.finish();
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		AuthManager manager = authManager;
		// The listener is read once so that every branch below reports failure to the same
		// AuthListener.
		AuthManager.Listener listener = manager.listener;
		// account picker result
		if (requestCode == 1000) {
			switch (resultCode) {
				default: {
					((AuthListener)listener)
							.onFailed();
				} break;
				case Activity.RESULT_CANCELED: {
					((AuthListener)listener)
							.onFailed();
				} break;
				case Activity.RESULT_OK: {
					Account account = new Account(
							data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME),
							data.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE)
					);
					// The account is kept on the manager so that a later 1001 result can retry the
					// token fetch without asking again.
					manager.account = account;
					AuthManager.TokenTask task = manager.new TokenTask(manager.account);
					AsyncTaskRunner.run(task, new Void[0]);
				} break;
			}
		}
		// authorization result
		else if (requestCode == 1001) {
			switch (resultCode) {
				default: {
					((AuthListener)listener)
							.onFailed();
				} break;
				case Activity.RESULT_CANCELED: {
					((AuthListener)listener)
							.onFailed();
				} break;
				case Activity.RESULT_OK: {
					// Without a stored account there is nothing to fetch a token for, so the
					// account picker is shown again.
					if (manager.account != null) {
						AuthManager.TokenTask task = manager.new TokenTask(manager.account);
						AsyncTaskRunner.run(task, new Void[0]);
					}
					else {
						AuthManager.pickAccount(manager.activity);
					}
				} break;
			}
		}
		else ((AuthListener)listener)
				.onFailed();
	}
}
