/*
 * Asks before leaving or reloading a page. The reload flag picks the title and both button labels,
 * for example "don't reload" rather than "stay on this page".
 */
package com.opera.android.browser.dialog;

import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.browser.chromium.JavaScriptDialogManagerDelegate;

public final class JavaScriptBeforeUnloadDialog extends JavaScriptDialog {
	public final boolean reload;

	public JavaScriptBeforeUnloadDialog(JavaScriptDialogManagerDelegate.DialogCallback callback, boolean isReload) {
		// Title and message are passed as empty strings; setupView sets the title from the reload
		// flag.
		super(callback, false, "", "");
		reload = isReload;
	}

	@Override
	public final int getCancelButtonId() {
		// With reload true, the cancel button reads "don't reload"; with false, it reads "stay on
		// this page".
		return reload ? R.string.js_dialog_dont_reload_this_page_button : R.string.js_dialog_stay_on_this_page_button;
	}

	@Override
	public final int getOkButtonId() {
		return reload ? R.string.js_dialog_reload_this_page_button : R.string.js_dialog_leave_this_page_button;
	}

	@Override
	public final void setupView(AlertDialog.Builder builder, LinearLayout contentView) {
		super.setupView(builder, contentView);
		builder.setTitle(reload ? R.string.js_dialog_before_reload_title : R.string.js_dialog_before_unload_title);
	}
}
