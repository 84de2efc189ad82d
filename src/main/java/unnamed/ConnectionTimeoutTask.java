package unnamed;

/**
 * Posted 15 s after the VPN starts connecting (NordVpnController); cancelled when the connection
 * leaves the connecting states. When it runs, the attempt has taken too long: it is given up.
 */
public final class ConnectionTimeoutTask implements Runnable {
    public final NordVpnController controller;

    public ConnectionTimeoutTask(NordVpnController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.timeoutTask = null;
        controller.vpnManager.disconnect();
    }
}
