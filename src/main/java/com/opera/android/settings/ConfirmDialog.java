/*
 * Queues a dialog with a title, a positive label chosen by the caller and a localized cancel
 * label, and tells a ResultCallback whether the positive button was pressed. show builds an
 * instance and enqueues it on the DialogQueue system service. The positive click only records the
 * choice in confirmed. The result reaches the listener when the dialog is dismissed, whatever the
 * dismiss reason.
 */
package com.opera.android.settings;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.ui.DialogDefinition;
import com.opera.android.ui.DialogQueue;
import com.opera.android.ui.UiRequestCoordinator;

public final class ConfirmDialog extends DialogDefinition {
    public final ResultCallback listener;
    public final String positiveText;
    public final String title;
    /**
     * Set only by the positive click and read on dismissal, so it stays false for cancel or any
     * other way the dialog closes.
     */
    public boolean confirmed;

    public ConfirmDialog(String title, String positiveText, ResultCallback listener) {
        super(false);
        this.title = title;
        this.positiveText = positiveText;
        this.listener = listener;
        confirmed = false;
    }

    public static void show(Context context, String title, String positiveText, ResultCallback listener) {
        ConfirmDialog dialog = new ConfirmDialog(title, positiveText, listener);
        ((DialogQueue) context.getSystemService("com.opera.android.ui.DIALOG_QUEUE_SERVICE")).enqueue(dialog);
    }

    @Override
    public final void onCreateDialog(AlertDialog.Builder builder) {
        builder.setTitle(title);
    }

    @Override
    public final String getPositiveButtonText(Context context) {
        return positiveText;
    }

    @Override
    public final String getNegativeButtonText(Context context) {
        return context.getString(R.string.cancel_button);
    }

    @Override
    public final void onPositiveButtonClicked(AlertDialog dialog) {
        confirmed = true;
    }

    @Override
    public final void onDismissDialog(AlertDialog dialog, UiRequestCoordinator.UiRequest.DismissReason reason) {
        // The reason is ignored, so the listener gets false for every dismissal that did not
        // follow a positive click.
        listener.onResult(confirmed);
    }

    public interface ResultCallback {
        void onResult(boolean result);
    }
}
