package com.opera.android.browser.dialog;

import android.widget.LinearLayout;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.opera.android.browser.chromium.JavaScriptDialogManagerDelegate;

public final class JavaScriptConfirmDialog extends JavaScriptDialog {
	public JavaScriptConfirmDialog(JavaScriptDialogManagerDelegate.DialogCallback callback, String title, String message) {
		super(callback, true, title, message);
	}

	@Override
	public final void setupView(AlertDialog.Builder builder, LinearLayout contentView) {
		// These fields are cleared after super.setupView, so whatever the base setup put in them
		// does not survive.
		super.setupView(builder, contentView);
		// Reset two of the builder's parameters to null.
		AlertController.AlertParams p = builder.P;
		p.i = null;
		p.j = null;
	}
}
