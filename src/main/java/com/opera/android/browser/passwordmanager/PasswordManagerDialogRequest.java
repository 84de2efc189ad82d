/*
 * Handles native requests to offer saving or replacing a password. showRememberPasswordDialog
 * either confirms an automatic save with a toast and passes the handle and true to N.M1EqC_CK, or
 * asks the menu factory for a prompt. showReplacePasswordDialog asks for the replace variant of
 * the prompt. At most one prompt is held in pendingDialog: each new prompt first finishes the
 * previous one as CANCELLED, and destroy does the same before zeroing the handle.
 */
package com.opera.android.browser.passwordmanager;

import J.N;

import android.content.Context;

import com.browser.operb.R;
import com.opera.android.BrowserActivity2;
import com.opera.android.OperaApplication;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.browser.dialog.DialogDelegate;
import com.opera.android.ui.UiRequestCoordinator;

import org.chromium.base.annotations.CalledByNative;

import unnamed.AppServices;
import unnamed.AutofillSaveProfileListener;
import unnamed.MenuFactory;
import unnamed.MenuItemInfo;
import unnamed.ToastMessage;

public class PasswordManagerDialogRequest {
    public long nativeHandle;
    public final Context context;
    public final DialogDelegate delegate;
    public final MenuFactory dialogHost;
    public UiRequestCoordinator.UiRequest pendingDialog;

    @CalledByNative
    public static PasswordManagerDialogRequest create(long nativePasswordManagerDialogRequest,
            ChromiumContent content) {
        BrowserActivity2 activity = content.getActivity();
        DialogDelegate delegate = content.getDialogDelegate();
        AutofillSaveProfileListener notifier = content.pageInfo;
        // pageInfo serves as the menu factory for the prompts, so a content without it cannot host
        // them.
        if (notifier == null) throw new IllegalStateException("Error");
        return new PasswordManagerDialogRequest(
                nativePasswordManagerDialogRequest, activity, delegate, notifier);
    }

    public PasswordManagerDialogRequest(long nativePasswordManagerDialogRequestAndroid,
            BrowserActivity2 activity, DialogDelegate delegate,
            AutofillSaveProfileListener notifier) {
        // Only the application context is kept; it is used to reach the settings manager.
        this.context = activity.getApplicationContext();
        this.delegate = delegate;
        this.dialogHost = notifier;
        this.nativeHandle = nativePasswordManagerDialogRequestAndroid;
    }

    @CalledByNative
    public final void destroy() {
        if (pendingDialog != null) {
            UiRequestCoordinator.UiRequest tmp = pendingDialog;
            pendingDialog = null;
            tmp.finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
        }
        nativeHandle = 0;
    }

    @CalledByNative
    public final void showRememberPasswordDialog() {
        // With autosave on, no prompt is shown and any pending prompt is left as it is.
        if (OperaApplication.fromContext(context).getSettingsManager().getBooleanPref("password_manager_autosave")) {
            ToastMessage message = new ToastMessage(R.string.password_saved_automatically, 2500);
            delegate.showMessage(message);
            N.M1EqC_CK(nativeHandle, true);
            return;
        }
        if (pendingDialog != null) {
            UiRequestCoordinator.UiRequest tmp = pendingDialog;
            // Cleared before finish, so the cancelled request is no longer recorded as pending
            // while it finishes.
            pendingDialog = null;
            tmp.finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
        }
        MenuItemInfo data = new MenuItemInfo(this);
        // Same call as in showReplacePasswordDialog except for the flag, which is false here and
        // true there.
        pendingDialog = dialogHost.createMenu(data, false);
        // Only this save path reports a shown prompt to the notifications service.
        AppServices.getNotifications().onPasswordSavePromptShown();
    }

    @CalledByNative
    public final void showReplacePasswordDialog() {
        if (pendingDialog != null) {
            UiRequestCoordinator.UiRequest tmp = pendingDialog;
            pendingDialog = null;
            tmp.finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
        }
        MenuItemInfo data = new MenuItemInfo(this);
        pendingDialog = dialogHost.createMenu(data, true);
    }
}
