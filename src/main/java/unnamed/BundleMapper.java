package unnamed;

import bridavex.com.clientapisdk.servers.entities.Connection;
import bridavex.com.clientapisdk.servers.entities.ServerBundle;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Turns a server bundle from the VPN API into the connections it holds, one per server address,
 * of every protocol (NordVpnManager's server list and its recommended servers).
 */
public final class BundleMapper implements Function<ServerBundle, SingleSource<List<Connection>>> {
    @Override
    public SingleSource<List<Connection>> apply(ServerBundle bundle) {
        return bundle.getConnectionsFromBundle(null);
    }
}
