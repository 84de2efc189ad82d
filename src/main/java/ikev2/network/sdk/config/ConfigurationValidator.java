package ikev2.network.sdk.config;

import ikev2.network.sdk.entities.IKEv2ConnectionStatus;

import java.util.List;

import unnamed.Pair2;

/**
 * Checks that a configuration gives a notification icon for each status the notification shows
 * (all but VPN_PERMISSION_NOT_GRANTED, which never reaches the service).
 */
public final class ConfigurationValidator {
    public static final ConfigurationValidator INSTANCE = new ConfigurationValidator();

    private static final IKEv2ConnectionStatus[] SHOWN = {
        IKEv2ConnectionStatus.CONNECTING, IKEv2ConnectionStatus.CONNECTED, IKEv2ConnectionStatus.DISCONNECTED,
        IKEv2ConnectionStatus.NO_NETWORK, IKEv2ConnectionStatus.UNAUTHORIZED
    };

    private ConfigurationValidator() {
    }

    public static void validateConnectionIcons(List<Pair2<IKEv2ConnectionStatus, Integer>> icons) {
        for (IKEv2ConnectionStatus status : SHOWN) {
            boolean found = false;
            for (Pair2<IKEv2ConnectionStatus, Integer> icon : icons) {
                if (icon.first == status) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                throw new IllegalArgumentException("No connection icon for " + status);
            }
        }
    }
}
