/*
 * Shows a reconnect dialog while the VPN controller reports a failure reason, and withdraws it
 * once the failure clears. On lifecycle create it attaches a VPN state observer; on destroy it
 * detaches both that observer and itself. Every state or settings change re-runs updateDialog,
 * which keeps at most one dialog queued at a time.
 */
package com.opera.android.vpn;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.opera.android.ui.UiBridge;
import com.opera.android.ui.UiRequestCoordinator;

import unnamed.VpnDialogDismissListener;
import unnamed.VpnReconnectDialog;

public class VpnConnectionFailureNotifier extends UiBridge {
    public final VpnController prefs;
    public final VpnController.Observer stateObserver = new VpnController.Observer() {
        @Override
        public void onVpnStateChanged() {
            updateDialog(VpnConnectionFailureNotifier.this);
        }

        @Override
        public void onVpnSettingsChanged() {
            updateDialog(VpnConnectionFailureNotifier.this);
        }
    };
    public final Context context;
    public final UiRequestCoordinator uiHost;
    /**
     * Non-null only while a dialog is queued or showing. updateDialog uses it as the guard against
     * queueing a second one.
     */
    public VpnReconnectDialog dialog;

    public VpnConnectionFailureNotifier(Context context,
                                        VpnController prefs,
                                        UiRequestCoordinator host,
                                        androidx.lifecycle.Lifecycle lifecycleOwner) {
        this.context = context;
        this.prefs = prefs;
        this.uiHost = host;

        // The state observer is added in onCreate and removed in onDestroy, along with the
        // lifecycle registration.
        lifecycleOwner.addObserver(this);
    }

    public static void updateDialog(VpnConnectionFailureNotifier notifier) {
        // Any nonzero reason counts as a failure, and zero as none.
        boolean newState = VpnReconnectDialog.getFailureReason(notifier.prefs) != 0;

        if (newState) {
            if (notifier.dialog == null) {
                // The dialog is placed on the host's dialog queue rather than shown directly, so
                // the host decides when it appears.
                notifier.dialog = new VpnDialogDismissListener(notifier, notifier.prefs, notifier.uiHost);
                notifier.uiHost.dialogQueue.enqueue(notifier.dialog);
            }
        } else {
            if (notifier.dialog != null) {
                // Finishing with CANCELLED and then clearing the field lets a later failure queue
                // a fresh dialog.
                notifier.dialog.finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
                notifier.dialog = null;
            }
        }
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().removeObserver(this);
        prefs.removeObserver(stateObserver);
    }

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        prefs.addObserver(stateObserver);
        // Checks at once, so a failure that already exists at creation is shown without waiting
        // for a change event.
        updateDialog(this);
    }
}
