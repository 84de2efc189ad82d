/*
 * Cancelling the dialog calls c(null) on the owner given at construction. Nothing else happens on
 * cancel.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final org.chromium.content.browser.input.c owner;

    public DialogCancelListener(org.chromium.content.browser.input.c owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        owner.c(null);
    }
}
