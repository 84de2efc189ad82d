package unnamed;

import com.valtavo.network.general.entities.OpenVPNConnection;
import com.valtavo.network.general.entities.OpenVPNConnectionStatus;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Hands each connection update of the OpenVPN manager to its NordVpnController (kind 0: the
 * controller's status watcher). An update is a bare status, or a connection whose state is read
 * through its public checks.
 */
public final class StatusNext implements Consumer<Object> {
    public final NordVpnController controller;
    public final int kind;

    public StatusNext(NordVpnController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void accept(Object update) {
        controller.onStatusChanged(statusOf(update));
    }

    static OpenVPNConnectionStatus statusOf(Object update) {
        if (update instanceof OpenVPNConnectionStatus) {
            return (OpenVPNConnectionStatus) update;
        }
        OpenVPNConnection connection = (OpenVPNConnection) update;
        if (connection.isConnected()) {
            return OpenVPNConnectionStatus.CONNECTED;
        }
        if (connection.hasAuthenticationFailed()) {
            return OpenVPNConnectionStatus.AUTH_FAILED;
        }
        if (connection.isConnecting()) {
            return OpenVPNConnectionStatus.CONNECTING_NO_SERVER_REPLY_YET;
        }
        return OpenVPNConnectionStatus.NOT_CONNECTED;
    }
}
