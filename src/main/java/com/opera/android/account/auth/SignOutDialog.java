/*
 * Builds the sign-out confirmation dialog and posts the sign-out task for a login.
 * SignOutConfirmDialog signs out through the account manager and sync host on the positive button.
 * It can also pass a clear-data fragment request to its SignOutListener, and on finishing it tells
 * the listener whether sign-out was confirmed. showConfirmation picks a display name for the login
 * and posts a SignOutRunnable.
 */
package com.opera.android.account.auth;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.FragmentRequest;
import com.opera.android.touch.SyncManager;
import com.opera.android.ui.DialogDefinition;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.utilities.DialogHelper;
import com.opera.android.utilities.MainThread;

import unnamed.AccountManager2;
import unnamed.ClearDataFragment;
import unnamed.ErrorDetails;
import unnamed.SignOutRunnable;

public final class SignOutDialog {

	public static final class SignOutConfirmDialog extends DialogDefinition {
		public final AccountManager2 authManager;
		public final SyncManager host;
		public final SignOutListener listener;
		/**
		 * Stays false unless the positive button was pressed, so a cancelled dialog reports false
		 * from onFinished.
		 */
		public boolean confirmed;

		@Override
		public final String getNegativeButtonText(Context context) {
			return context.getString(R.string.cancel_button);
		}

		@Override
		public final String getPositiveButtonText(Context context) {
			return context.getString(R.string.social_signout_positive_button);
		}

		@Override
		public final void onCreateDialog(AlertDialog.Builder builder) {
			builder.setTitle(R.string.sync_logout_confirmation_title);
			builder.setView(DialogHelper.createCheckboxView(
					builder.getContext(), R.string.sync_logout_clear_data_checkbox, false, null));
		}

		@Override
		public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
			listener.onSignedOut(confirmed);
		}

		@Override
		public final void onPositiveButtonClicked(AlertDialog dialog) {
			confirmed = true;
			authManager.signOut();
			host.onSignOut();
			// The clear-data checkbox starts unchecked; only when it is ticked is a
			// ClearDataFragment request passed to the listener, after sign-out has already run.
			if (DialogHelper.isCheckboxChecked(dialog)) {
				FragmentRequest fr = FragmentRequest.forFragmentWithId(
						ClearDataFragment.newInstance(3),
						4097
				);
				listener.onMessage(fr);
			}
		}

		public SignOutConfirmDialog(AccountManager2 authManager, SyncManager host, SignOutListener listener) {
			super(true);
			this.authManager = authManager;
			this.host = host;
			this.listener = listener;
		}
	}

	public static void showConfirmation(AccountManager2 authManager, ErrorDetails login) {
		// The name falls back from signature to ownerId to scope, taking the first non-empty one,
		// and is "Unknown" when all three are empty.
		String username = login.signature;
		if (TextUtils.isEmpty(username)) {
			username = login.ownerId;
			if (TextUtils.isEmpty(username)) {
				username = login.scope;
				if (TextUtils.isEmpty(username)) {
					username = "Unknown";
				}
			}
		}
		MainThread.post(new SignOutRunnable(
				authManager,
				login.token,
				username,
				login.ok
		));
	}

	public interface SignOutListener {
		/**
		 * Does nothing by default, so a listener may ignore the outcome.
		 */
		default void onSignedOut(boolean clearUserData) {
		}

		void onMessage(FragmentRequest f);
	}
}
