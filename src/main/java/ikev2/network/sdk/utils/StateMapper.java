/*
 * Turns an integer connection state code into an IKEv2ConnectionStatus by checking it against
 * fixed groups of codes. Code 1 means connected, and the other known codes fall into a no-network,
 * unauthorized or disconnected group. A code outside every group is rejected with an exception.
 */
package ikev2.network.sdk.utils;

import ikev2.network.sdk.entities.IKEv2ConnectionStatus;

import java.util.Collections;
import java.util.List;

import java.util.Arrays;

public final class StateMapper {
    private static final int STATE_AUTH_ERROR = 3;
    private static final int STATE_CERTIFICATE_UNAVAILABLE = 7;
    private static final int STATE_CHILD_SA_DOWN = 2;
    private static final int STATE_CHILD_SA_UP = 1;
    private static final int STATE_GENERIC_ERROR = 8;
    private static final int STATE_LOOKUP_ERROR = 5;
    private static final int STATE_PEER_AUTH_ERROR = 4;
    private static final int STATE_UNREACHABLE_ERROR = 6;
    public static final StateMapper INSTANCE = new StateMapper();
    /**
     * These lists repeat the STATE_ values as literals: 2 is CHILD_SA_DOWN; 8, 5 and 6 are the
     * generic, lookup and unreachable errors; 3, 4 and 7 are the auth, peer auth and certificate
     * errors.
     */
    private static final List<Integer> disconnectedStatuses = Collections.singletonList(Integer.valueOf(2));
    private static final List<Integer> noNetworkStatuses = Arrays.asList(Integer.valueOf(8), Integer.valueOf(5), Integer.valueOf(6));
    private static final List<Integer> unauthorizedStatuses = Arrays.asList(Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(7));

    private StateMapper() {
    }

    /**
     * Checks run in the order connected, no network, unauthorized, disconnected. The groups don't
     * overlap, so the order doesn't change the result. For example, 6 gives NO_NETWORK, 7 gives
     * UNAUTHORIZED, and 0 or 9 reach the throw.
     */
    public final IKEv2ConnectionStatus mapState(int state) {
        if (state == 1) {
            return IKEv2ConnectionStatus.CONNECTED;
        }
        if (noNetworkStatuses.contains(Integer.valueOf(state))) {
            return IKEv2ConnectionStatus.NO_NETWORK;
        }
        if (unauthorizedStatuses.contains(Integer.valueOf(state))) {
            return IKEv2ConnectionStatus.UNAUTHORIZED;
        }
        if (disconnectedStatuses.contains(Integer.valueOf(state))) {
            return IKEv2ConnectionStatus.DISCONNECTED;
        }
        throw new IllegalArgumentException("Unknown status");
    }
}
