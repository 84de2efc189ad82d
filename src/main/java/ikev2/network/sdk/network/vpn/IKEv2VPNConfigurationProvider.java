/*
 * Supplies DNS servers by returning the shared VpnDefaults.dnsServers set itself on every call, so
 * callers see its current contents.
 */
package ikev2.network.sdk.network.vpn;

import android.content.Context;

import java.util.Set;

import unnamed.VpnDefaults;

public final class IKEv2VPNConfigurationProvider {

    private final Context context;

    public IKEv2VPNConfigurationProvider(Context context) {
        this.context = context;
    }

    public final Set<String> getDNSServers() {
        return VpnDefaults.dnsServers;
    }
}
