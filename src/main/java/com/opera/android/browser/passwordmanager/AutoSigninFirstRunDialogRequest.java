/*
 * Bridges a one-time auto sign-in first-run prompt between native code and the tab's dialog queue.
 * Native code creates the request with a handle and calls show to build and queue a
 * FirstRunDialog. It may call dismiss to withdraw that dialog, and calls destroy to zero the
 * handle. The dialog reports at most one outcome: the positive or negative button passes the
 * handle with true or false to N.M4GRMnKU, and a finish without a button press passes the handle
 * to N.MRjqL_BM.
 */
package com.opera.android.browser.passwordmanager;

import J.N;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.browser.dialog.DialogDelegate;
import com.opera.android.ui.DialogDefinition;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.utilities.DialogHelper;

import org.chromium.base.annotations.CalledByNative;

public class AutoSigninFirstRunDialogRequest {
    public final DialogDelegate delegate;
    public FirstRunDialog dialog;
    /**
     * Handle given by native code at creation and zero after destroy; every dialog callback checks
     * it before passing it on.
     */
    public long nativeHandle;

    @CalledByNative
    public static AutoSigninFirstRunDialogRequest create(
            long nativeAutoSigninFirstRunDialogRequest, ChromiumContent content) {
        return new AutoSigninFirstRunDialogRequest(nativeAutoSigninFirstRunDialogRequest,
                content.getDialogDelegate());
    }

    public AutoSigninFirstRunDialogRequest(long nativeAutoSigninFirstRunDialogRequest,
            DialogDelegate delegate) {
        this.delegate = delegate;
        this.nativeHandle = nativeAutoSigninFirstRunDialogRequest;
    }

    @CalledByNative
    public final void destroy() {
        // A zero handle marks the native side as gone. Dialog callbacks check this field and
        // make no native call after destroy.
        nativeHandle = 0;
    }

    @CalledByNative
    public final void show() {
        // The instance is kept so that dismiss can withdraw this same dialog.
        dialog = new FirstRunDialog();
        // The tab queues the dialog like its other dialog factories.
        delegate.cancelPanel(dialog);
    }

    @CalledByNative
    public final void dismiss() {
        // There is nothing to withdraw if show was never called.
        if (dialog == null) return;
        delegate.cancelAutoSignin(dialog);
    }

    public final class FirstRunDialog extends DialogDefinition {
        /**
         * Set by whichever response handler runs first, so a button press followed by the dialog
         * finishing leads to only one call with the handle.
         */
        public boolean m_Responded;

        public FirstRunDialog() {
            super(false);
        }

        @Override
        public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
            if (m_Responded || nativeHandle == 0) return;
            m_Responded = true;
            N.MRjqL_BM(nativeHandle);
        }

        @Override
        public final void onCreateDialog(AlertDialog.Builder b) {
            Context ctx = b.getContext();

            b.setTitle(R.string.auto_signin_first_run_title);

            String appName = ctx.getString(R.string.app_name_title);
            // The app name is read from resources and passed as the format argument of the message
            // string.
            b.setMessage(ctx.getString(R.string.auto_signin_first_run_message, appName));
            b.setCancelable(true);
        }

        @Override
        public final void onShowDialog(AlertDialog dialog) {
            DialogHelper.attachTouchGuard(dialog, false);
        }

        @Override
        public final String getPositiveButtonText(Context ctx) {
            return ctx.getString(R.string.auto_signin_first_run_positive_button);
        }

        @Override
        public final void onPositiveButtonClicked(AlertDialog dialog) {
            if (m_Responded || nativeHandle == 0) return;
            m_Responded = true;
            N.M4GRMnKU(nativeHandle, true);
        }

        @Override
        public final String getNegativeButtonText(Context ctx) {
            return ctx.getString(R.string.auto_signin_first_run_negative_button);
        }

        @Override
        public final void onNegativeButtonClicked(AlertDialog dialog) {
            if (m_Responded || nativeHandle == 0) return;
            m_Responded = true;
            N.M4GRMnKU(nativeHandle, false);
        }
    }
}
