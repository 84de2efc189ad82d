/*
 * Builds a login dialog for a host and realm and reports the outcome to native code through the
 * native pointer of the delegate's owner. onCreateDialog inflates the layout, fills in host and
 * realm, and restores saved credentials. The positive button reads both fields and passes the
 * username and password to N.M8q7bnnG. The negative button, or a finish with reason CANCELLED,
 * calls N.McS1AktT with the same pointer. onDialogCreated keeps the built AlertDialog in the
 * dialog field and stops touches outside from dismissing it.
 */
package com.opera.android.browser.dialog;

import J.N;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.browser.chromium.AuthenticationDialogDelegate;
import com.opera.android.ui.DialogDefinition;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.utilities.DialogHelper;

public final class AuthenticationDialog extends DialogDefinition {
	public final String host;
	public final String realm;
	public final Delegate delegate;
	/**
	 * Restored into the input fields only when both this and savedPassword are non-null; a
	 * username alone is not restored.
	 */
	public String savedUsername;
	public String savedPassword;
	/**
	 * Holds the AlertDialog passed to onDialogCreated; it stays null until then.
	 */
	public AlertDialog dialog;

	public AuthenticationDialog(String host, String realm, AuthenticationDialogDelegate.Callback delegate) {
		super(false);
		this.host = host;
		this.realm = realm;
		// The delegate is stored as Delegate, but every use casts it back to
		// AuthenticationDialogDelegate.Callback. Any other implementation would fail with
		// ClassCastException.
		this.delegate = delegate;
	}

	@Override
	public final String getNegativeButtonText(Context context) {
		return context.getString(R.string.cancel_button);
	}

	@Override
	public final String getPositiveButtonText(Context context) {
		return context.getString(R.string.login_button);
	}

	@Override
	public final void onCreateDialog(AlertDialog.Builder builder) {
		LayoutInflater inflater = LayoutInflater.from(builder.getContext());
		ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.authentication_dialog, null);
		TextView hostTextView = contentView.findViewById(R.id.authentication_host);
		hostTextView.setText(host);
		TextView realmTextView = contentView.findViewById(R.id.authentication_realm);
		realmTextView.setText(realm);
		builder.setView(contentView);
		builder.setTitle(R.string.authentication_dialog_title);
		EditText username = contentView.findViewById(R.id.authentication_username);
		final EditText password = contentView.findViewById(R.id.authentication_password);
		// Password input types fall back to a monospace face, so the field is reset to the default
		// face to match the username field.
		password.setTypeface(Typeface.DEFAULT);
		// Both values must be present; with either one null, both fields start empty.
		if (savedUsername != null && savedPassword != null) {
			username.setText(savedUsername);
			password.setText(savedPassword);
		}
	}

	@Override
	public final void onDialogCreated(AlertDialog alertDialog) {
		// Tapping outside cannot dismiss the dialog, so it closes only through its buttons or a
		// coordinator finish.
		alertDialog.setCanceledOnTouchOutside(false);
		dialog = alertDialog;
	}

	@Override
	public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
		// Only the CANCELLED reason tells native code that login was abandoned; other reasons pass
		// silently, because the positive path has already sent credentials.
		if (reason == UiRequestCoordinator.UiRequest.DismissReason.CANCELLED) {
			N.McS1AktT(((AuthenticationDialogDelegate.Callback) delegate).owner.nativeDelegatePointer);
		}
	}

	@Override
	public final void onNegativeButtonClicked(AlertDialog dialog) {
		N.McS1AktT(((AuthenticationDialogDelegate.Callback) delegate).owner.nativeDelegatePointer);
	}

	@Override
	public final void onPositiveButtonClicked(AlertDialog dialog) {
		// The views are looked up again on the shown dialog, because onCreateDialog keeps no
		// references to its EditText fields.
		final EditText editUsername = (EditText) dialog.findViewById(R.id.authentication_username);
		final EditText editPassword = (EditText) dialog.findViewById(R.id.authentication_password);
		String username = editUsername.getText().toString();
		String password = editPassword.getText().toString();
		N.M8q7bnnG(((AuthenticationDialogDelegate.Callback) delegate).owner.nativeDelegatePointer, username, password);
	}

	@Override
	public final void onShowDialog(AlertDialog dialog) {
		DialogHelper.attachTouchGuard(dialog, false);
	}

	public interface Delegate {}
}
