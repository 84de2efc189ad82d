package unnamed;

import com.opera.android.ui.AlertDialogRequest;

/**
 * Shows VPN Pro's "login required" dialog while the model asks for it (RouteHandler kind 6
 * watches the model's state, kind 22 is the dialog's finished listener). activeDialog is the
 * dialog on screen, or null.
 */
public final class VpnProDialogController {
    /** Where the dialog is shown. */
    public interface DialogHost {
        void show(AlertDialogRequest request);
    }

    public final VpnProModel model;
    public final DialogHost dialogQueue;
    public AlertDialogRequest activeDialog;

    public VpnProDialogController(VpnProModel model, DialogHost dialogQueue) {
        this.model = model;
        this.dialogQueue = dialogQueue;
    }
}
