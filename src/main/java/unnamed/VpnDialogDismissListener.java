/*
 * A reconnect dialog whose dismissal, for any reason, clears the failure notifier's dialog
 * reference. The notifier then no longer points at a dismissed dialog.
 */
package unnamed;

import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.vpn.VpnConnectionFailureNotifier;
import com.opera.android.vpn.VpnController;

public final class VpnDialogDismissListener extends VpnReconnectDialog {

    public final VpnConnectionFailureNotifier notifier;

    public VpnDialogDismissListener(VpnConnectionFailureNotifier notifier, VpnController controller, UiRequestCoordinator coordinator) {
        super(controller, coordinator);
        this.notifier = notifier;
    }

    @Override
    public final void onDismissDialog(androidx.appcompat.app.AlertDialog dialog, UiRequestCoordinator.UiRequest.DismissReason dismissReason) {
        this.notifier.dialog = null;
    }
}
