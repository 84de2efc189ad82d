/*
 * Asks the user to allow or deny a permission for an origin, using Allow and Deny buttons. The
 * title and message come from resource ids, with the origin filled into the message. The positive
 * button, the negative button and a cancelled finish each pass the callback's request handle to a
 * different N method. All three do nothing when callback is null.
 */
package com.opera.android.browser.dialog;

import J.N;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.ui.DialogDefinition;
import com.opera.android.ui.UiRequestCoordinator.UiRequest;
import com.opera.android.utilities.DialogHelper;

public final class PermissionDialog extends DialogDefinition {
    public final int titleResId;
    public final int messageResId;
    public final String origin;
    public final ChromiumContent.PermissionCallback callback;

    public PermissionDialog(int titleResId, int messageResId, String origin, ChromiumContent.PermissionCallback callback) {
        super(false);
        this.titleResId = titleResId;
        this.messageResId = messageResId;
        this.origin = origin;
        this.callback = callback;
    }

    @Override
    public final String getNegativeButtonText(Context context) {
        return context.getString(R.string.deny_button);
    }

    @Override
    public final String getPositiveButtonText(Context context) {
        return context.getString(R.string.allow_button);
    }

    @Override
    public final void onCreateDialog(AlertDialog.Builder builder) {
        Context context = builder.getContext();
        builder.setTitle(context.getResources().getString(this.titleResId));
        // The message resource is formatted with the origin as its only argument, so a %1$s in
        // that string becomes the origin text.
        builder.setMessage(context.getResources().getString(this.messageResId, new Object[]{this.origin}));
    }

    @Override
    public final void onDialogCreated(AlertDialog dialog) {
        // Outside taps cannot dismiss the dialog, so the answer comes from a button or a cancel.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public final void onFinished(UiRequest.DismissReason reason) {
        ChromiumContent.PermissionCallback callback = this.callback;
        // Only a cancelled finish is reported here; other dismiss reasons make no call, since the
        // buttons make their own.
        if (callback != null && reason == UiRequest.DismissReason.CANCELLED) {
            N.MLtgcrys(callback.request.handle);
        }
    }

    @Override
    public final void onNegativeButtonClicked(AlertDialog dialog) {
        ChromiumContent.PermissionCallback callback = this.callback;
        if (callback != null) {
            N.MNhLbmh0(callback.request.handle);
        }
    }

    @Override
    public final void onPositiveButtonClicked(AlertDialog dialog) {
        ChromiumContent.PermissionCallback callback = this.callback;
        if (callback != null) {
            N.M9O4cgPp(callback.request.handle);
        }
    }

    @Override
    public final void onShowDialog(AlertDialog dialog) {
        DialogHelper.attachTouchGuard(dialog, true);
    }

    public interface Callback2 {
    }
}
