package unnamed;

import ikev2.network.sdk.entities.IKEv2Connection;
import ikev2.network.sdk.entities.IKEv2ConnectionStatus;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Hands each connection update of the IKEv2 manager to its VpnController (kind 0: the
 * controller's status watcher); an update is a connection or a bare status.
 */
public final class StatusConsumer implements Consumer<Object> {
    public final VpnController controller;
    public final int kind;

    public StatusConsumer(VpnController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void accept(Object update) {
        IKEv2ConnectionStatus status = update instanceof IKEv2Connection
                ? ((IKEv2Connection) update).getConnectionStatus()
                : (IKEv2ConnectionStatus) update;
        controller.onStatusChanged(status);
    }
}
