/*
 * Builds the password prompt sheet for a password manager request and handles its cancellation.
 * createSheet wraps a popup that carries both callbacks and the secure flag. On a cancelled
 * dismissal, onFinished detaches this factory from the request and notifies native code through
 * the request's native handle.
 */
package unnamed;

import J.N;

import android.content.Context;

import com.opera.android.browser.Tab;
import com.opera.android.browser.passwordmanager.PasswordManagerDialogRequest;
import com.opera.android.ui.UiRequestCoordinator;

public final class PasswordSheetFactory extends SheetPresenter.SheetFactory {
    public final PasswordSheets.SecondaryCallback secondaryCallback;
    public final MenuItemInfo requestHolder;
    public final PasswordSheets.PrimaryCallback primaryCallback;
    public final boolean enableSecure;

    public PasswordSheetFactory(PasswordSheets.PrimaryCallback primary, PasswordSheets.SecondaryCallback secondary, boolean secure, MenuItemInfo request) {
        primaryCallback = primary;
        secondaryCallback = secondary;
        enableSecure = secure;
        requestHolder = request;
    }

    @Override
    public final SheetPresenter createSheet(SheetHost host, Tab tab) {
        // The cast requires the host to be a SheetOwner; any other host throws ClassCastException.
        SheetOwner owner = (SheetOwner)host;
        Context context = owner.getContext();
        // Both actions keep a reference to this factory, so the popup's buttons call back into it.
        PopupPresenter popup = PasswordSheets.createPopup(context, primaryCallback, new PasswordPrimaryAction(this, 0), new PasswordSecondaryAction(this, 0), enableSecure);
        return new PromptSheet(owner, popup);
    }

    @Override
    public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
        // Dismiss reasons other than CANCELLED do nothing here.
        if (reason == UiRequestCoordinator.UiRequest.DismissReason.CANCELLED) {
            PasswordManagerDialogRequest request = requestHolder.request;
            // The request's pending dialog is cleared only if it is still this factory, so a newer
            // dialog that replaced it keeps its link.
            if (request.pendingDialog == this) {
                request.pendingDialog = null;
            }
            N.MB6ulApe(request.nativeHandle);
        }
    }
}
