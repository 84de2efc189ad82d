// Stand-in for the in-app messaging SDK's confirm message: its dialog's button runs the accept
// action (positive button, tracked) or the cancel action.
package com.evlefen.messagetemplates.actions;

import android.content.DialogInterface;

import com.evlefen.ActionContext;

public class ConfirmMessage {
    public static void b(ActionContext context, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            context.runTrackedActionNamed("Accept action");
        } else {
            context.runActionNamed("Cancel action");
        }
    }
}
