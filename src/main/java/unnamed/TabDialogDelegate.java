/*
 * Queues the dialogs and notices a tab's page raises in the tab dialog queue, each tagged with
 * this tab. These include JavaScript alert, confirm, prompt and before-unload dialogs, permission
 * and capture-device dialogs, snackbars, sheets and banners. Some of the cancel methods queue
 * their argument, while two finish their request directly as CANCELLED. dismissAll and onHidden
 * both cancel the tab's queued dialogs.
 */
package unnamed;

import com.browser.operb.R;
import com.opera.android.browser.Tab;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.browser.chromium.JavaScriptDialogManagerDelegate.DialogCallback;
import com.opera.android.browser.dialog.CaptureDevicesDialog;
import com.opera.android.browser.dialog.DialogDelegate;
import com.opera.android.browser.dialog.JavaScriptAlertDialog;
import com.opera.android.browser.dialog.JavaScriptBeforeUnloadDialog;
import com.opera.android.browser.dialog.JavaScriptConfirmDialog;
import com.opera.android.browser.dialog.JavaScriptPromptDialog;
import com.opera.android.browser.dialog.PermissionDialog;
import com.opera.android.browser.passwordmanager.AutoSigninFirstRunDialogRequest;
import com.opera.android.ui.DialogFactory;
import com.opera.android.ui.RequestQueue;
import com.opera.android.ui.SnackbarRequest;
import com.opera.android.ui.TabDialogQueue;
import com.opera.android.ui.UiRequestCoordinator.UiRequest.DismissReason;

import java.util.List;

public final class TabDialogDelegate implements DialogDelegate
{
    public final Tab tab;
    public final TabDialogQueue dialogHost;

    public TabDialogDelegate(Tab tab, TabDialogQueue dialogHost)
    {
        this.tab = tab;
        this.dialogHost = dialogHost;
    }

    @Override
    public final void cancelDialog(SnackbarRequest request)
    {
        // Queues the given snackbar against this tab with the same false flag that showMessage
        // uses.
        this.dialogHost.enqueueView(tab, request, false);
    }

    @Override
    public final void onBeforeUnload(DialogCallback callback, boolean b)
    {
        // The boolean is passed through to the dialog unchanged.
        JavaScriptBeforeUnloadDialog dialog = new JavaScriptBeforeUnloadDialog(callback, b);
        TabDialogQueue dialogHost = this.dialogHost;
        Tab tab = this.tab;

        dialogHost.enqueueDialog(tab, (DialogFactory) dialog);
    }

    @Override
    public final void onPermissionRequest(int panelType, String origin, ChromiumContent.PermissionCallback callback)
    {
        int panelTitle;
        int panelMessage;
        // Only panel type 0 has text, the quota permission title and message; any other type gets
        // resource id 0 for both.
        if (panelType != 0)
        {
            panelTitle = 0;
            panelMessage = 0;
        } else
        {
            panelTitle = R.string.quota_permission_dialog_title;
            panelMessage = R.string.quota_permission_dialog_message;
        }

        // Goes through cancelPanel, the shared path that queues a DialogFactory against this tab.
        cancelPanel(new PermissionDialog(panelTitle, panelMessage, origin, callback));
    }

    @Override
    public final void cancelRequest(com.opera.android.ui.DialogRequest dismisser)
    {
        // Ends the request at once with CANCELLED instead of queueing it; cancelAutoSignin does
        // the same for its dialog.
        dismisser.finish(DismissReason.CANCELLED);
    }

    @Override
    public final void cancelAlert(SheetPresenter.SheetFactory dialog)
    {
        RequestQueue tabDialogQueue = this.dialogHost;
        Tab tab = this.tab;
        // Wrapped in a queue entry built with 2 and false, unlike banners, which use 4 and true.
        tabDialogQueue.enqueue(new TabDialogQueue.TabDialogEntry(tab, 2, dialog, false));

    }

    @Override
    public final void cancelAutoSignin(AutoSigninFirstRunDialogRequest.FirstRunDialog dialog)
    {
        dialog.finish(DismissReason.CANCELLED);
    }


    @Override
    public final void dismissAll()
    {
        TabDialogQueue dialogHost = this.dialogHost;
        Tab tab = this.tab;

        // Cancels what is queued for this tab; onHidden does exactly the same.
        dialogHost.cancelDialogs(tab);
    }

    @Override
    public final void cancelPanel(DialogFactory dialog)
    {
        TabDialogQueue dialogHost = this.dialogHost;
        Tab tab = this.tab;

        dialogHost.enqueueDialog(tab, dialog);
    }

    @Override
    public final void cancelBanner(BannerRequest request)
    {
        RequestQueue tabDialogQueue = this.dialogHost;
        Tab tab = this.tab;

        // Banners get their own entry with 4 and true rather than going through enqueueDialog.
        tabDialogQueue.enqueue(new TabDialogQueue.TabDialogEntry(tab, 4, request, true));
    }

    @Override
    public final void onAlert(DialogCallback callback, String message, String url)
    {
        // The page's message, URL and callback go into the alert dialog, which is queued like the
        // confirm and prompt dialogs below.
        JavaScriptAlertDialog alertDialog = new JavaScriptAlertDialog(callback, message, url);
        TabDialogQueue dialogHost = this.dialogHost;
        Tab tab = this.tab;

        dialogHost.enqueueDialog(tab, (DialogFactory) alertDialog);
    }

    @Override
    public final void onCaptureDevicesRequest(List permission, List microphonePermission, com.opera.android.media.DialogCallback callback)
    {
        // The two permission lists and the callback are handed to the capture-devices dialog,
        // which is queued through cancelPanel.
        cancelPanel(new CaptureDevicesDialog(permission, microphonePermission, callback));
    }

    @Override
    public final void onConfirm(DialogCallback callback, String message,
                                String url)
    {
        JavaScriptConfirmDialog confirmDialog = new JavaScriptConfirmDialog(callback, message, url);
        TabDialogQueue dialogHost = this.dialogHost;
        Tab tab = this.tab;

        dialogHost.enqueueDialog(tab, (DialogFactory) confirmDialog);
    }

    @Override
    public final void onPrompt(DialogCallback callback, String message,
                               String url, String data)
    {
        // The prompt also carries the page's default text in data, in addition to the message, URL
        // and callback.
        JavaScriptPromptDialog promptDialog = new JavaScriptPromptDialog(callback, message, url, data);
        TabDialogQueue dialogHost = this.dialogHost;
        Tab tab = this.tab;

        dialogHost.enqueueDialog(tab, (DialogFactory) promptDialog);
    }


    /** Shows the page's message as a snackbar over the tab, queued like the other tab requests. */
    @Override
    public final void showMessage(final ToastMessage message)
    {
        this.dialogHost.enqueueView(tab, new SnackbarRequest() {
            @Override
            public SnackbarWrapper createSnackbar(android.view.View view) {
                // The snackbar is built only when the queue supplies a view, with text resolved
                // from that view's context and the message's duration.
                return SnackbarWrapper.make(message.durationMillis, view, message.getText(view.getContext()));
            }
        }, false);
    }

    @Override
    public final void onHidden()
    {
        TabDialogQueue dialogHost = this.dialogHost;
        Tab tab = this.tab;

        // Hiding the tab cancels its queued dialogs, the same call that dismissAll makes.
        dialogHost.cancelDialogs(tab);
    }
}
