/*
 * After the base service handles each status change, publishes the current connection on the
 * manager's shared connection subject so subscribers see every change.
 */
package ikev2.network.sdk.network.vpn;

import ikev2.network.sdk.entities.IKEv2ConnectionStatus;

public final class IKEv2VPNService extends BaseIKEv2VPNService {

    @Override
    public void onConnectionStatusChanged(IKEv2ConnectionStatus connectionStatus) {
        super.onConnectionStatusChanged(connectionStatus);
        BaseIKEv2VPNManager.Companion.getConnectionSubject().onNext(getConnection());
    }
}
