/*
 * Runnable that DialogHelper.attachTouchGuard hands to a TouchGuard with action 0; a fixed
 * actionId decides which of the two actions it performs.
 */
package com.opera.android.utilities;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;

import unnamed.AppServices;
import unnamed.AttachStateListener2;

/** Action 0 shows a one-time warning toast about the obscured dialog; any other action
 dismisses the dialog. */
public final class DialogActionRunnable implements Runnable {
    public final int actionId;
    public final AlertDialog dialog;

    public DialogActionRunnable(AlertDialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0: {
                Context context = dialog.getContext();
                // DialogHelper.toastShown is the shared guard: onObscuredTouch is reported and the
                // toast is built only while the flag is false, and it stays true until something
                // resets it, such as the hidden callback below.
                if (!DialogHelper.toastShown) {
                    DialogHelper.toastShown = true;
                    AppServices.getNotifications().onObscuredTouch();
                    Toast toast = Toast.makeText(context,
                            context.getString(R.string.dialog_partially_obscured), Toast.LENGTH_LONG);
                    // On API R and later, the Toast callback API is used; older versions attach
                    // AttachStateListener2 to the toast's view instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        DialogHelper.ToastHelper.addToastHiddenCallback(toast);
                    } else {
                        toast.getView().addOnAttachStateChangeListener(new AttachStateListener2());
                    }
                    toast.show();
                }
                return;
            }
            default:
                dialog.dismiss();
                return;
        }
    }
}
