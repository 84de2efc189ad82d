/*
 * Builds the alert-style dialog shown for page script dialogs. onCreateDialog inflates
 * js_dialog_content and passes it to setupView, which sets the message and title, and adds an
 * unchecked checkbox when suppressDialogs is true. The button and cancel hooks each cast
 * delegateRef back to DialogCallback, reach its owner, and pass the owner's closedCallback native
 * pointer to an N method. Before that call, both buttons store the checkbox state in the owner's
 * suppressMessagesFlag. Subclasses change the content by overriding setupView and change the
 * button labels through getOkButtonId and getCancelButtonId.
 */
package com.opera.android.browser.dialog;

import J.N;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.browser.chromium.JavaScriptDialogManagerDelegate;
import com.opera.android.ui.DialogDefinition;
import com.opera.android.ui.UiRequestCoordinator.UiRequest;
import com.opera.android.utilities.DialogHelper;

public class JavaScriptDialog extends DialogDefinition {
    /**
     * Typed as Listener but only ever set from the constructor's DialogCallback argument, which is
     * why the casts in the handlers below hold.
     */
    public final DialogDelegate.Listener delegateRef;
    public final boolean suppressDialogs;
    public final String title;
    public final String message;

    public JavaScriptDialog(JavaScriptDialogManagerDelegate.DialogCallback callback, boolean suppressDialogs, String title, String msg) {
        super(true);
        this.delegateRef = callback;
        this.suppressDialogs = suppressDialogs;
        this.title = title;
        this.message = msg;
    }

    @Override
    public final String getNegativeButtonText(Context context) {
        return context.getString(getCancelButtonId());
    }

    @Override
    public final String getPositiveButtonText(Context context) {
        return context.getString(getOkButtonId());
    }

    public int getCancelButtonId() { return R.string.cancel_button; }

    public int getOkButtonId() { return R.string.ok_button; }

    /**
     * Overridable hook. The checkbox is appended after the message, so it sits last in the layout.
     * It is added only when suppressDialogs is true, which is why the click handlers check that
     * flag before asking DialogHelper whether the box is checked.
     */
    public void setupView(AlertDialog.Builder builder, LinearLayout view) {
        TextView _this = (TextView)view.findViewById(R.id.js_dialog_text_message);
        _this.setText(this.message);
        builder.setView(view);
        builder.setTitle(this.title);
        if (this.suppressDialogs)
            view.addView(DialogHelper.createCheckboxView(builder.getContext(), R.string.js_dialog_suppress_dialogs_checkbox, false, null));
    }

    @Override
    public final void onCreateDialog(AlertDialog.Builder builder) {
        LinearLayout view = (LinearLayout)LayoutInflater.from(builder.getContext()).inflate(R.layout.js_dialog_content, null);
        this.setupView(builder, view);
    }

    @Override
    public final void onDialogCreated(AlertDialog dialog) {
        // Tapping outside does not dismiss, so the dialog ends through a button or a cancel.
        dialog.setCanceledOnTouchOutside(false); }

    @Override
    public final void onFinished(UiRequest.DismissReason reason) {
        // Only a cancel makes a native call here, and this path leaves suppressMessagesFlag
        // untouched; the click handlers below make their own calls.
        if (reason == UiRequest.DismissReason.CANCELLED) {
            JavaScriptDialogManagerDelegate.DialogCallback callback = (JavaScriptDialogManagerDelegate.DialogCallback)this.delegateRef;
            JavaScriptDialogManagerDelegate delegate = callback.owner;
            N.MLhEAOiz(delegate.closedCallback.nativePointer);
        }
    }

    @Override
    public final void onNegativeButtonClicked(AlertDialog dialog) {
        JavaScriptDialogManagerDelegate.DialogCallback callback;
        JavaScriptDialogManagerDelegate delegate;

        boolean checked = this.suppressDialogs && DialogHelper.isCheckboxChecked(dialog);

        callback = (JavaScriptDialogManagerDelegate.DialogCallback)this.delegateRef;
        delegate = callback.owner;
        delegate.suppressMessagesFlag = checked;
        N.MLhEAOiz(delegate.closedCallback.nativePointer);
    }

    @Override
    public final void onPositiveButtonClicked(AlertDialog dialog) {
        JavaScriptDialogManagerDelegate.DialogCallback callback;
        JavaScriptDialogManagerDelegate delegate;

        // Reads the prompt field for every dialog, so the content layout must hold
        // js_dialog_text_prompt even when its input row stays hidden. For a prompt, this is the
        // typed or pre-filled text.
        String value = ((TextView)dialog.findViewById(R.id.js_dialog_text_prompt)).getText().toString();
        boolean checked = this.suppressDialogs && DialogHelper.isCheckboxChecked(dialog);
        callback = (JavaScriptDialogManagerDelegate.DialogCallback)this.delegateRef;
        delegate = callback.owner;
        delegate.suppressMessagesFlag = checked;
        N.MC8l5OlC(delegate.closedCallback.nativePointer, value);
    }
}
