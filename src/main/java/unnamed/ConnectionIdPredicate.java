/*
 * Guava predicate that accepts a Connection whose identifier equals the countryId of the target
 * NordLocation.
 */
package unnamed;

import com.opera.android.vpn.NordVpnManager;

import bridavex.com.clientapisdk.servers.entities.Connection;

// Matches connections whose identifier equals the location's id
public final class ConnectionIdPredicate implements com.google.common.base.Predicate {
    public final NordVpnManager.NordLocation target;

    public ConnectionIdPredicate(NordVpnManager.NordLocation target) {
        this.target = target;
    }

    @Override
    public final boolean apply(Object input) {
        // Input that is not a Connection throws ClassCastException.
        Connection connectionObj = (Connection) input;
        // A null countryId throws NullPointerException here, while a null identifier just gives
        // false.
        return target.countryId.equals(connectionObj.getIdentifier());
    }
}
