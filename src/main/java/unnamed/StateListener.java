/*
 * Forwards VPN connection events to VpnStateViewModel: isReady becomes true only on a connected
 * event and false on disconnected, connecting or failed, and each event then calls updateState.
 */
package unnamed;

public final class StateListener implements VpnConnection.Listener {
    public final VpnStateViewModel controller;

    public StateListener(VpnStateViewModel vpnStateViewModel) {
        this.controller = vpnStateViewModel;
    }

    @Override
    public final void onConnected(VpnConnection.Connected event) {
        // The flag is set before updateState so the recomputed state sees it.
        this.controller.isReady = true;
        this.controller.updateState();
    }

    @Override
    public final void onDisconnected(VpnConnection.Disconnected event) {
        this.controller.isReady = false;
        this.controller.updateState();
    }

    @Override
    public final void onConnecting(VpnConnection.Connecting event) {
        this.controller.isReady = false;
        this.controller.updateState();
    }

    @Override
    public final void onFailed(VpnConnection.Failed event) {
        this.controller.isReady = false;
        this.controller.updateState();
    }
}
