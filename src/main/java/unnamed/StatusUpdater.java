package unnamed;

import com.opera.android.utilities.MainThread;

/**
 * Runs on a background thread once the OpenVPN binary is in place: the service is ready, so the
 * controller (on the main thread) subscribes to the status and sends a queued connect request.
 */
public final class StatusUpdater implements Runnable {
    public final NordVpnController controller;

    public StatusUpdater(NordVpnController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        MainThread.post(() -> {
            controller.serviceReady = true;
            controller.reconnectIfPending();
        });
    }
}
