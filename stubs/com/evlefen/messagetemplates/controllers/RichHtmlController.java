// Stand-in for the in-app messaging SDK's rich HTML message controller: the dialog an HTML message
// shows in; b closes it.
package com.evlefen.messagetemplates.controllers;

import android.app.Dialog;

public class RichHtmlController {
    private final Dialog dialog;

    public RichHtmlController(Dialog dialog) {
        this.dialog = dialog;
    }

    public static void b(RichHtmlController controller) {
        if (controller.dialog.isShowing()) controller.dialog.dismiss();
    }
}
