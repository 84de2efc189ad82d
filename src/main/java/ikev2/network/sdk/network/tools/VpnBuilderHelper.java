/*
 * Builds and opens the Android VPN tunnel interface. The MTU, search domains and fallback DNS
 * servers go straight into a VpnService.Builder, while IPv4 addresses and routes collect in a
 * BuilderCache. At establish time the configured DNS servers and the cache are written into the
 * builder and the interface is opened. On success that cache becomes the established one and both
 * holders start fresh for the next session. Mutating and establishing methods are synchronized on
 * the helper, so they serialize.
 */
package ikev2.network.sdk.network.tools;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.system.OsConstants;

import ikev2.network.sdk.entities.IKEv2Server;
import ikev2.network.sdk.network.vpn.IKEv2VPNConfigurationProvider;
import ikev2.network.sdk.utils.Utils;
import ikev2.network.sdk.utils.preferences.ConnectionPreferences;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;

public final class VpnBuilderHelper {

    /**
     * Cache behind the last interface that opened; only establishNoDns reads it, and it stays null
     * until a first establish succeeds.
     */
    private BuilderCache establishedCache;
    private BuilderCache builderCache;
    private final VpnService vpnService;
    private final IKEv2VPNConfigurationProvider configurationProvider;
    /**
     * Takes MTU, search domains and fallback DNS directly; replaced by a default builder after
     * each successful open, so those settings must be set again for every session.
     */
    private VpnService.Builder vpnBuilder;

    public VpnBuilderHelper(VpnService vpnService) {
        this.vpnService = vpnService;
        vpnBuilder = createDefaultBuilder();
        // The session name is read now and again whenever the cache is replaced, so it reflects
        // the last connected server at that moment.
        builderCache = new BuilderCache(getSessionName());
        configurationProvider = new IKEv2VPNConfigurationProvider(vpnService);
    }

    private final synchronized boolean addAddress(String address, int prefix) throws UnknownHostException {
        // The preference is written before the cache sees the address, so it is stored even when
        // the cache then drops a non-IPv4 address.
        ConnectionPreferences.INSTANCE.setLastVirtualIP(vpnService, (new IPRange(address, prefix)).toString());
        return builderCache.addAddress(address, prefix);
    }

    private final VpnService.Builder addDNSServers(VpnService.Builder builder) throws UnknownHostException {
        Iterator<String> iterator = configurationProvider.getDNSServers().iterator();

        while (iterator.hasNext()) {
            String ipString = iterator.next();
            InetAddress inetAddress = Utils.INSTANCE.parseInetAddress(ipString);
            builder.addDnsServer(inetAddress);
        }
        return builder;
    }

    private final synchronized boolean addDnsServer(String server) {
        boolean added;
        try {
            // Servers from the configuration provider take precedence and are added at establish
            // time, so a server given here reaches the builder only when that set is empty;
            // otherwise it is ignored yet still reported as added.
            if (configurationProvider.getDNSServers().isEmpty()) {
                vpnBuilder.addDnsServer(server);
            }

            added = true;
        } catch (IllegalArgumentException e) {
            added = false;
        }

        return added;
    }

    private final synchronized boolean addRoute(String address, int prefix) {
        return builderCache.addRoute(address, prefix);
    }

    private final synchronized boolean addSearchDomain(String domain) {
        vpnBuilder.addSearchDomain(domain);
        return true;
    }

    private final VpnService.Builder createDefaultBuilder() {
        VpnService.Builder builder = vpnService.new Builder();
        // Allowing both families lets a family that has no address or route bypass the tunnel
        // instead of being blocked.
        builder.allowFamily(OsConstants.AF_INET);
        builder.allowFamily(OsConstants.AF_INET6);
        return builder;
    }

    private final synchronized int establish() {
        ParcelFileDescriptor parcelFileDescriptor = establishIntern();
        // detachFd hands ownership of the descriptor to the caller, who must close it; -1 means no
        // interface was opened.
        return parcelFileDescriptor != null ? parcelFileDescriptor.detachFd() : -1;
    }

    private final synchronized ParcelFileDescriptor establishIntern() {
        ParcelFileDescriptor parcelFileDescriptor;
        try {
            VpnService.Builder b = addDNSServers(vpnBuilder);
            parcelFileDescriptor = builderCache.apply(b).establish();
            // A null descriptor leaves both holders untouched, so the collected settings remain
            // for another attempt.
            if (parcelFileDescriptor == null) {
                return null;
            }
            // Rotation happens only once a real descriptor exists, so establishNoDns can reuse
            // exactly the cache that produced it.
            establishedCache = builderCache;
            vpnBuilder = createDefaultBuilder();
            builderCache = new BuilderCache(getSessionName());
        } catch (Exception e) {
            e.printStackTrace();
            parcelFileDescriptor = null;
        }

        return parcelFileDescriptor;
    }

    /**
     * Reopens an interface from the established cache on a fresh default builder with the
     * configured DNS servers; MTU and search domains are not carried over. Gives -1 when nothing
     * opened before, when opening yields null, or on any exception.
     */
    private final synchronized int establishNoDns() {
        int result;
        attempt: {
            int fd = -1;

            try {
                BuilderCache cache = establishedCache;
                if (cache != null) {
                    VpnService.Builder semanticsBuilder = addDNSServers(createDefaultBuilder());
                    VpnService.Builder builder = cache.apply(semanticsBuilder);
                    if (builder != null) {
                        ParcelFileDescriptor parcelFileDescriptor = builder.establish();
                        if (parcelFileDescriptor != null) {
                            fd = parcelFileDescriptor.detachFd();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                break attempt;
            }

            result = fd;
            return result;
        }

        result = -1;
        return result;
    }

    private final String getSessionName() {
        IKEv2Server lastConnectedServer = ConnectionPreferences.INSTANCE.getLastConnectedServer(vpnService);
        if (lastConnectedServer != null) {
            String serverName = lastConnectedServer.getServerName();
            if (serverName != null) {
                return serverName;
            }
        }

        return "";
    }

    private final synchronized boolean setMtu(int mtu) {
        boolean applied;
        try {
            vpnBuilder.setMtu(mtu);
            applied = true;
        } catch (IllegalArgumentException e) {
            applied = false;
        }

        return applied;
    }

    /**
     * Holds one session's IPv4 addresses and routes as IPRange values in hash sets and writes them
     * into a builder on demand.
     */
    public static final class BuilderCache {
        public BuilderCache(String sessionName) {
            this.sessionName = sessionName;
            this.addresses = new HashSet();
            this.routesIPv4 = new HashSet();
        }

        public final boolean addAddress(String address, int prefix) {
            boolean added;
            try {
                // A non-IPv4 result is dropped yet still counts as success; only a failed lookup
                // returns false. A hostname rather than a literal would be resolved here.
                InetAddress byName = InetAddress.getByName(address);
                if (byName instanceof Inet4Address) {
                    addresses.add(new IPRange(address, prefix));
                }
                added = true;
            } catch (UnknownHostException e) {
                added = false;
            }
            return added;
        }

        public final boolean addRoute(String address, int prefix) {
            boolean added;
            try {
                InetAddress byName = InetAddress.getByName(address);
                if (byName instanceof Inet4Address) {
                    this.routesIPv4.add(new IPRange(address, prefix));
                }

                added = true;
            } catch (UnknownHostException e) {
                added = false;
            }

            return added;
        }

        public final VpnService.Builder apply(VpnService.Builder builder) {
            // Routes are merged in an IPRangeSet and added as the subnets it yields, not as the
            // ranges originally given.
            IPRangeSet inclusiveIPv4 = new IPRangeSet();
            inclusiveIPv4.addAll(this.routesIPv4);
            builder.setSession(this.sessionName);
            // Global unicast IPv6 goes into the tunnel through a local IPv6 address
            builder.addRoute("2000::", 3);
            builder.addAddress("fd00::1", 64);
            Iterable<IPRange> subnets = inclusiveIPv4.subnets();

            IPRange r;
            Iterator<IPRange> iterator = subnets.iterator();

            while (iterator.hasNext()) {
                r = iterator.next();
                builder.addRoute(r.getFrom(), r.getPrefix());
            }

            iterator = addresses.iterator();

            while (iterator.hasNext()) {
                r = iterator.next();
                builder.addAddress(r.getFrom(), r.getPrefix());
            }

            // The same builder comes back, now carrying the session, routes and addresses, ready
            // for establish.
            return builder;
        }

        private final String sessionName;
        private final HashSet<IPRange> routesIPv4;
        private final HashSet<IPRange> addresses;
    }
}
