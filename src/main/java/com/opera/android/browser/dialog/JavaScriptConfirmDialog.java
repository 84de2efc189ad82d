/*
 * Confirm dialog that keeps the base JavaScriptDialog layout but clears both forms of title.
 */
package com.opera.android.browser.dialog;

import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.opera.android.browser.chromium.JavaScriptDialogManagerDelegate;

public final class JavaScriptConfirmDialog extends JavaScriptDialog {
	public JavaScriptConfirmDialog(JavaScriptDialogManagerDelegate.DialogCallback callback, String title, String message) {
		super(callback, true, title, message);
	}

	@Override
	public final void setupView(AlertDialog.Builder builder, LinearLayout contentView) {
		super.setupView(builder, contentView);
		// The confirm dialog shows no title.
		builder.setTitle(null);
		// Runs after super.setupView, so these resets override whatever title the base class set.
		builder.setCustomTitle(null);
	}
}
