package com.valtavo.network.core.service;

import android.net.LocalSocket;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import com.valtavo.network.storage.ProfileSettingsStore;

import java.io.FileDescriptor;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the tunnel settings OpenVPN sends over its management interface (addresses, routes,
 * DNS, MTU) and opens the tun device through the VpnService with them.
 */
public final class VpnServiceBridge {
    private final VpnService service;
    private final List<String[]> routes = new ArrayList<>();
    private final List<String[]> routesV6 = new ArrayList<>();
    private final List<String> dns = new ArrayList<>();
    private String localIp;
    private int localPrefix;
    private String localIpv6;
    private String domain;
    private int mtu = 1500;
    private String openedSettings;
    private ParcelFileDescriptor tun;

    public VpnServiceBridge(VpnService service) {
        this.service = service;
    }

    public void setLocalIp(String ip, String netmask, int mtu, String mode) {
        this.localIp = ip;
        this.mtu = mtu;
        // In "net30" and "p2p" mode the second value is the peer address rather than a mask.
        int prefix = prefixOf(netmask);
        this.localPrefix = prefix < 0 || "net30".equals(mode) || "p2p".equals(mode) ? 30 : prefix;
        ProfileSettingsStore.INSTANCE.saveProfileId(service, ip);
    }

    public void setLocalIpv6(String cidr) {
        this.localIpv6 = cidr;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }

    public void addRoute(String network, String netmask, String gateway, String device) {
        int prefix = prefixOf(netmask);
        if (prefix >= 0) {
            routes.add(new String[] {network, String.valueOf(prefix)});
        }
    }

    public void addRoutev6(String cidr, String gateway) {
        String[] parts = cidr.split("/");
        routesV6.add(new String[] {parts[0], parts.length > 1 ? parts[1] : "128"});
    }

    public void addDns(String server) {
        dns.add(server);
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public boolean protect(FileDescriptor fd) {
        try (ParcelFileDescriptor pfd = ParcelFileDescriptor.dup(fd)) {
            return service.protect(pfd.getFd());
        } catch (IOException e) {
            return false;
        }
    }

    /** NOACTION keeps an open tunnel whose settings did not change; otherwise it is reopened. */
    public String getPersistTunAction() {
        if (tun != null && settings().equals(openedSettings)) {
            clearPushed();
            return "NOACTION";
        }
        return "OPEN_AFTER_CLOSE";
    }

    private void clearPushed() {
        routes.clear();
        routesV6.clear();
        dns.clear();
    }

    /**
     * Opens the tun device and hands its descriptor to OpenVPN with the OPENTUN answer; false when
     * the device could not be opened.
     */
    public boolean openTun(LocalSocket controlSocket) throws IOException {
        VpnService.Builder builder = service.new Builder();
        if (localIp != null) {
            builder.addAddress(localIp, localPrefix);
        }
        if (localIpv6 != null) {
            String[] parts = localIpv6.split("/");
            builder.addAddress(parts[0], parts.length > 1 ? Integer.parseInt(parts[1]) : 128);
        }
        for (String[] route : routes) {
            builder.addRoute(route[0], Integer.parseInt(route[1]));
        }
        for (String[] route : routesV6) {
            builder.addRoute(route[0], Integer.parseInt(route[1]));
        }
        for (String server : dns) {
            builder.addDnsServer(server);
        }
        if (domain != null) {
            builder.addSearchDomain(domain);
        }
        builder.setMtu(mtu);
        ParcelFileDescriptor opened = builder.establish();
        String current = settings();
        clearPushed();
        if (opened == null) {
            return false;
        }
        if (tun != null) {
            tun.close();
        }
        tun = opened;
        openedSettings = current;
        controlSocket.setFileDescriptorsForSend(new FileDescriptor[] {opened.getFileDescriptor()});
        controlSocket.getOutputStream().write("needok 'OPENTUN' ok\n".getBytes());
        controlSocket.getOutputStream().flush();
        controlSocket.setFileDescriptorsForSend(null);
        return true;
    }

    private String settings() {
        StringBuilder sb = new StringBuilder().append(localIp).append('/').append(localPrefix).append(' ')
                .append(localIpv6).append(' ').append(mtu).append(' ').append(domain);
        for (String[] route : routes) {
            sb.append(' ').append(route[0]).append('/').append(route[1]);
        }
        for (String[] route : routesV6) {
            sb.append(' ').append(route[0]).append('/').append(route[1]);
        }
        return sb.append(' ').append(dns).toString();
    }

    /** The prefix length of a dotted netmask such as 255.255.255.0 (24), or -1 if it is none. */
    private static int prefixOf(String netmask) {
        try {
            byte[] bytes = InetAddress.getByName(netmask).getAddress();
            int prefix = 0;
            boolean ended = false;
            for (byte b : bytes) {
                for (int bit = 7; bit >= 0; bit--) {
                    boolean set = (b >> bit & 1) != 0;
                    if (set && ended) {
                        return -1;
                    }
                    if (set) {
                        prefix++;
                    } else {
                        ended = true;
                    }
                }
            }
            return prefix;
        } catch (UnknownHostException e) {
            return -1;
        }
    }
}
