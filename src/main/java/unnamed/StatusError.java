package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The failure of a NordVpnController's status stream: the stream is over, so the controller drops
 * its subscription and counts as not connected.
 */
public final class StatusError implements Consumer<Throwable> {
    public final NordVpnController controller;

    public StatusError(NordVpnController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Throwable error) {
        controller.subscriber = null;
        controller.onStatusChanged(com.valtavo.network.general.entities.OpenVPNConnectionStatus.NOT_CONNECTED);
    }
}
