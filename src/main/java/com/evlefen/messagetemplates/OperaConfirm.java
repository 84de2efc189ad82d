/*
 * Registers a two-button "Confirm" message action with the Leanplum SDK and, when it fires, queues
 * a dialog on the current activity's dialog queue once an activity is active. The dialog takes its
 * title, message and both button labels from the action context. A cancel dismissal, an accept
 * press and a cancel-button press each log a history entry at a different level. After logging,
 * the buttons run the accept or cancel action.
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

public class OperaConfirm {
    private static final String NAME = "Confirm";

    public static void register(Context context) {
        // Defaults: the app name as title, a placeholder message, Yes and No labels, and no
        // follow-up actions.
        ActionArgs args = new ActionArgs()
                .with("Title", Util.getApplicationName(context))
                .with("Message", "Confirmation message goes here.")
                .with("Accept text", "Yes")
                .with("Cancel text", "No")
                .withAction("Accept action", null)
                .withAction("Cancel action", null);
        Leanplum.defineAction(NAME,
                3,
                args,
                new ActionCallback() {
                    @Override
                    public boolean onResponse(final ActionContext context) {
                        // The dialog is deferred until an activity is active; the callback returns
                        // true at once.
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
                return actionContext.stringNamed("Accept text");
            }

            @Override
            public String getNegativeButtonText(Context context) {
                return actionContext.stringNamed("Cancel text");
            }

            @Override
            public void onCreateDialog(AlertDialog.Builder builder) {
                // The dialog is cancelable, so it can close without either button being pressed.
                builder.setTitle(actionContext.stringNamed("Title"))
                        .setMessage(actionContext.stringNamed("Message"))
                        .setCancelable(true);
            }

            private void logInteraction(Level4 level) {
                // Entries use the CONFIRM prompt type, the fixed value 2L and the DEFAULT choice;
                // the level tells the outcomes apart: HIGH for a cancel dismissal, LOW for accept,
                // MEDIUM for the cancel button.
                AppServices.getNotifications().onHistoryEntry(
                        PromptType.CONFIRM,
                        level,
                        2L,
                        ChoiceValue.DEFAULT);
            }

            @Override
            public void onDismissDialog(AlertDialog dialog, UiRequest.Dismissal.DismissReason reason) {
                // Only a CANCELLED dismissal logs here; button presses log in their own handlers.
                if (reason == UiRequest.Dismissal.DismissReason.CANCELLED) {
                    logInteraction(Level4.HIGH);
                }
            }

            @Override
            public void onPositiveButtonClicked(AlertDialog dialog) {
                logInteraction(Level4.LOW);
                // Accept runs through runTrackedActionNamed, while the cancel button and the
                // alert's dismiss use the untracked runActionNamed.
                actionContext.runTrackedActionNamed("Accept action");
            }

            @Override
            public void onNegativeButtonClicked(AlertDialog dialog) {
                logInteraction(Level4.MEDIUM);
                // Logs MEDIUM before running the cancel action, so the entry is written even if
                // the action fails.
                actionContext.runActionNamed("Cancel action");
            }
        };
    }
}
