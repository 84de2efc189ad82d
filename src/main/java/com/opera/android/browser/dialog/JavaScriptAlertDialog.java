package com.opera.android.browser.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.opera.android.browser.chromium.JavaScriptDialogManagerDelegate;

/**
 * A page's alert(): its message and an OK button, with the choice to suppress the page's further
 * dialogs.
 */
public final class JavaScriptAlertDialog extends JavaScriptDialog {
	public JavaScriptAlertDialog(JavaScriptDialogManagerDelegate.DialogCallback callback, String title, String message) {
		super(callback, true, title, message);
	}

	/** An alert is only acknowledged, so it has no cancel button (the dialog's buttons are set after the builder's). */
	@Override
	public final void onShowDialog(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
	}
}
