package unnamed;

import com.opera.android.utilities.MainThread;

/**
 * Runs on a background thread after FeatureLoadTask has made the VPN module's native libraries
 * usable: the module counts as set up, so the controller (on the main thread) subscribes to the
 * status and sends a queued connect request once the service is ready too.
 */
public final class ModuleStatusListener implements Runnable {
    public final NordVpnController controller;

    public ModuleStatusListener(NordVpnController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        MainThread.post(() -> {
            controller.skipVpnSetup = true;
            controller.reconnectIfPending();
        });
    }
}
