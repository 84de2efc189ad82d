/*
 * Registers an "Alert" message action with the Leanplum SDK and turns each triggered action into a
 * one-button dialog on the current activity's dialog queue. register defines the default arguments
 * and a callback that waits until an activity is active, then builds the dialog through
 * createDialog. The dialog reads its title, message and button text from the action context. It
 * logs a history entry when cancelled or when the button is pressed, and runs the configured
 * dismiss action after a press.
 */
package com.evlefen.messagetemplates;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.evlefen.ActionArgs;
import com.evlefen.ActionContext;
import com.evlefen.Leanplum;
import com.evlefen.LeanplumActivityHelper;
import com.evlefen.callbacks.ActionCallback;
import com.evlefen.callbacks.PostponableAction;
import com.evlefen.internal.Util;
import com.opera.android.ui.DialogDefinition;
import com.opera.android.ui.DialogFactory;
import com.opera.android.ui.DialogQueue;
import com.opera.android.ui.RequestQueue;
import com.opera.android.ui.UiRequest;

import unnamed.AppServices;
import unnamed.ChoiceValue;
import unnamed.Level4;
import unnamed.PromptType;

public class OperaAlert {
    private static final String NAME = "Alert";

    public static void register(Context context) {
        // Defaults apply when a campaign gives no values: the app name as title, a placeholder
        // message, an OK button and no dismiss action.
        ActionArgs args = new ActionArgs()
                .with("Title", Util.getApplicationName(context))
                .with("Message", "Alert message goes here.")
                .with("Dismiss text", "OK")
                .withAction("Dismiss action", null);
        Leanplum.defineAction(NAME,
                3,
                args,
                new ActionCallback() {
                    @Override
                    public boolean onResponse(final ActionContext context) {
                        // The dialog is deferred until an activity is active; the callback itself
                        // returns true at once, without waiting for the dialog.
                        LeanplumActivityHelper.queueActionUponActive(new PostponableAction() {
                            @Override
                            public void run() {
                                Activity activity = LeanplumActivityHelper.getCurrentActivity();
                                // With no current activity the message is dropped without any log
                                // entry.
                                if (activity == null) return;

                                RequestQueue queue = (DialogQueue) activity.getSystemService(
                                        "com.opera.android.ui.DIALOG_QUEUE_SERVICE");
                                // Nothing is enqueued for a finishing activity or when the dialog
                                // queue service is missing.
                                if (queue != null && !activity.isFinishing()) {
                                    queue.enqueue(createDialog(context));
                                }
                            }
                        });
                        return true;
                    }
                });
    }

    public static DialogFactory createDialog(ActionContext context) {
        return createDialogRequest(context);
    }

    private static DialogFactory createDialogRequest(ActionContext actionContext) {
        return new DialogDefinition(false) {
            @Override
            public String getPositiveButtonText(Context context) {
                return actionContext.stringNamed("Dismiss text");
            }

            @Override
            public void onCreateDialog(AlertDialog.Builder builder) {
                builder.setTitle(actionContext.stringNamed("Title"))
                        .setMessage(actionContext.stringNamed("Message"))
                        .setCancelable(true);
            }

            private void logInteraction(Level4 level) {
                // Every entry uses the ALERT prompt type, the fixed value 1L and the DEFAULT
                // choice; only the level differs between outcomes.
                AppServices.getNotifications().onHistoryEntry(
                        PromptType.ALERT,
                        level,
                        1L,
                        ChoiceValue.DEFAULT);
            }

            @Override
            public void onDismissDialog(AlertDialog dialog, UiRequest.Dismissal.DismissReason reason) {
                // Only a CANCELLED dismissal is logged here, at HIGH; a button press logs LOW in
                // its own handler.
                if (reason == UiRequest.Dismissal.DismissReason.CANCELLED) {
                    logInteraction(Level4.HIGH);
                }
            }

            @Override
            public void onPositiveButtonClicked(AlertDialog dialog) {
                logInteraction(Level4.LOW);
                // Logs first, then runs the dismiss action with the untracked runActionNamed,
                // unlike the confirm template's accept path.
                actionContext.runActionNamed("Dismiss action");
            }
        };
    }
}
