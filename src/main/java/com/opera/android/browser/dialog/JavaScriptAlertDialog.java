package com.opera.android.browser.dialog;

import android.widget.LinearLayout;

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

	@Override
	public final void setupView(AlertDialog.Builder builder, LinearLayout contentView) {
		super.setupView(builder, contentView);
		// An alert is only acknowledged, so it has no cancel button.
		builder.setNegativeButton(null, null);
	}
}
