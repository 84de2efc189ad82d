/*
 * A BarcodeWriterBase7 subclass tied to a host handler and an alert dialog. Its reset cancels the
 * host's resolver and then closes the dialog if it is still on screen.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;

public final class DialogCloseAction extends BarcodeWriterBase7
{
    public final ConnectionResultHandler host;
    public final Dialog dialog;
    
    public DialogCloseAction(final ConnectionResultHandler host, final AlertDialog dialog) {
        super(5, 0);
        this.host = host;
        this.dialog = (Dialog)dialog;
    }
    
    @Override
    public final void onReset() {
        // Cancels the host's pending resolution before the dialog is closed.
        this.host.resolver.cancel();
        final Dialog dialog = this.dialog;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
