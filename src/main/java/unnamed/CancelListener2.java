/*
 * When the dialog is cancelled, the listener sets the owner's dismissReason to CANCELLED; it does
 * not close or change the dialog.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelListener2 implements DialogInterface.OnCancelListener {
    public final SheetOwner owner;

    public CancelListener2(SheetOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.owner.dismissReason = com.opera.android.ui.UiRequestCoordinator.UiRequest.DismissReason.CANCELLED;
    }
}
