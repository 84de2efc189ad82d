/*
 * Turns the script dialog into a text prompt. It always requests the suppress checkbox, and in
 * setupView it reveals the hidden input row after the base class has filled in the message and
 * title. It pre-fills that row with the default value and raises the keyboard once the dialog is
 * shown.
 */
package com.opera.android.browser.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.browser.chromium.JavaScriptDialogManagerDelegate;

import unnamed.ViewUtils;

public final class JavaScriptPromptDialog extends JavaScriptDialog {
    public final String defaultValue;

    public JavaScriptPromptDialog(JavaScriptDialogManagerDelegate.DialogCallback delegateRef, String title, String msg, String defaultValue) {
        super(delegateRef, true, title, msg);
        this.defaultValue = defaultValue;
    }

    @Override
    public final void setupView(AlertDialog.Builder builder, LinearLayout view) {
        super.setupView(builder, view);
        View layout = view.findViewById(R.id.js_input_layout);
        EditText textView = (EditText) layout.findViewById(R.id.js_dialog_text_prompt);
        layout.setVisibility(View.VISIBLE);
        String defaultValue = this.defaultValue;
        // A null or empty default leaves the field blank. Otherwise the text is selected, so the
        // first keystroke replaces it.
        if (!TextUtils.isEmpty(defaultValue)) {
            textView.setText(defaultValue);
            textView.selectAll();
        }
    }

    @Override
    public final void onShowDialog(AlertDialog dialog) {
        super.onShowDialog(dialog);
        ViewUtils.showKeyboardOnFocus(dialog.findViewById(R.id.js_dialog_text_prompt));
    }
}
