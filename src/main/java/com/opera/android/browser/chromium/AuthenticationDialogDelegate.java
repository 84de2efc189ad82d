/*
 * Connects native HTTP authentication requests to an AuthenticationDialog. The constructor builds
 * the dialog around a Callback and registers it with native code, keeping the returned pointer
 * until finalize releases it. Later static calls from native code cancel the dialog, hand it to
 * the content's dialog delegate when shown, or supply saved credentials.
 */
package com.opera.android.browser.chromium;

import J.N;

import android.widget.EditText;

import com.browser.operb.R;
import com.opera.android.browser.dialog.AuthenticationDialog;
import com.opera.android.ui.UiRequestCoordinator;

import org.chromium.base.annotations.CalledByNative;

import androidx.appcompat.app.AlertDialog;

public class AuthenticationDialogDelegate
{
	public final long nativeDelegatePointer;

	@CalledByNative
	public AuthenticationDialogDelegate(long nativePointer, String hostAndPort, String realm)
	{
		Callback delegate = new Callback();

		AuthenticationDialog dialog = new AuthenticationDialog(hostAndPort, realm, delegate);
		// The incoming native pointer and the dialog go to native code together; the long it
		// returns is what finalize later releases.
		nativeDelegatePointer = N.MTyv4zKw(nativePointer, dialog);
	}

	/** The dialog's way back to this delegate, whose native pointer gets the user's answer. */
	public final class Callback implements AuthenticationDialog.Delegate
	{
		public final AuthenticationDialogDelegate owner = AuthenticationDialogDelegate.this;
	}

	@Override
	public final void finalize()
	throws Throwable
	{
		// The native side is released before the Java object goes away, and the VM runs a
		// finalizer at most once, so it is released once.
		N.MND51mcr(nativeDelegatePointer);
		super.finalize();
	}

	@CalledByNative
	public static void onCancelled(AuthenticationDialog dialog)
	{
		dialog.finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
	}

	@CalledByNative
	public static void onShow(AuthenticationDialog dialog, ChromiumContent content)
	{
		content.getDialogDelegate().cancelPanel(dialog);
	}

	@CalledByNative
	public static void savedDataAvailable(AuthenticationDialog dialog, String username, String password)
	{
		// Both values must be present; if either is null nothing is stored or filled in.
		if (username != null && password != null)
		{
			dialog.savedUsername = username;
			dialog.savedPassword = password;
			AlertDialog view = dialog.dialog;
			// Without a built AlertDialog the credentials are only kept on the dialog object.
			if (view != null)
			{
				EditText usernameField = (EditText) view.findViewById(R.id.authentication_username);
				EditText passwordField = (EditText) view.findViewById(R.id.authentication_password);
				// Only prefill when nothing has been typed yet
				if (usernameField.getText().length() <= 0 && passwordField.getText().length() <= 0)
				{
					usernameField.setText(dialog.savedUsername);
					passwordField.setText(dialog.savedPassword);
				}
			}
		}
	}
}
