/*
 * Shows a confirmation dialog built from string resource ids and reports how it closed as one
 * ButtonResult. The dialog framework builds it through onCreateDialog and onDialogCreated, asks
 * for both button texts, and calls the click handlers and onFinished. All three of those paths
 * report through a single OnceResultListener, so only the first result reaches the caller. For
 * example, a positive click followed by onFinished delivers just POSITIVE.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.ui.DialogDefinition;
import com.opera.android.ui.UiRequestCoordinator;

public final class ConfirmationDialog extends DialogDefinition {

    public enum ButtonResult {
        POSITIVE, NEGATIVE, CANCELLED
    }

    public interface ResultListener {

        void onResult4(ButtonResult result);
    }

    public final int positiveButtonResId;
    public final int negativeButtonResId;
    public final int messageResId;
    public final int titleResId;
    public final OnceResultListener callback;
    public final boolean cancelable;

    public ConfirmationDialog(
            int titleResId, int messageResId, int positiveButtonResId, ResultListener callback, boolean cancelable
    ) {
        super(false);
        this.titleResId             = titleResId;
        this.messageResId           = messageResId;
        this.positiveButtonResId    = positiveButtonResId;
        // The negative button has no constructor parameter and always shows the cancel string.
        negativeButtonResId         = R.string.cancel_button;
        // Wrapping the caller's listener here is what turns several possible reports into exactly
        // one delivered result.
        this.callback               = new OnceResultListener(callback);
        this.cancelable             = cancelable;
    }// init

//! region DialogDefinition overrides

    @Override
    public final void onCreateDialog(AlertDialog.Builder builder) {
        builder.setMessage(messageResId);
        // A titleResId of 0 means no title is set, so the dialog shows only the message.
        if (titleResId != 0) {
            builder.setTitle(titleResId);
        }
    }// onCreateDialog(AlertDialog.Builder)

    @Override
    public final void onDialogCreated(AlertDialog dialog) {
        // When cancelable is true, a tap outside the dialog closes it.
        dialog.setCanceledOnTouchOutside(cancelable);
    }// onDialogCreated(AlertDialog)

    @Override
    public final String getPositiveButtonText(Context context) {
        return context.getString(positiveButtonResId);
    }// getPositiveButtonText(Context)

    @Override
    public final String getNegativeButtonText(Context context) {
        return context.getString(negativeButtonResId);
    }// getNegativeButtonText(Context)

    @Override
    public final void onPositiveButtonClicked(AlertDialog dialog) {
        callback.onResult4(ButtonResult.POSITIVE);
    }// onPositiveButtonClicked(AlertDialog)

    @Override
    public final void onNegativeButtonClicked(AlertDialog dialog) {
        callback.onResult4(ButtonResult.NEGATIVE);
    }// onNegativeButtonClicked(AlertDialog)

    /**
     * Any dismissal reports CANCELLED, but the once-wrapper drops it if a button already produced
     * a result.
     */
    @Override
    public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
        callback.onResult4(ButtonResult.CANCELLED);
    }// onFinished(UiRequestCoordinator.UiRequest.DismissReason)

//! endregion

    // Forwards only the first result to the wrapped listener.
    public final static class OnceResultListener implements ResultListener {
        public final    ResultListener  delegate;
        /**
         * Starts false and becomes true on the first result, after which every further result is
         * ignored.
         */
        public          boolean         done;

        public OnceResultListener(ResultListener l) {
            super();
            delegate = l;
        }// init

        @Override
        public final void onResult4(ButtonResult result) {
            // The flag is set before the delegate runs, so a result reported from inside the
            // delegate is also dropped.
            if (!done) {
                done = true;
                delegate.onResult4(result);
            }
        }// onResult4(ButtonResult)
    }// nested
}
