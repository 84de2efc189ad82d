/*
 * Answers management requests that ask for tunnel setup. handle takes the command name from
 * between the first pair of single quotes and an argument string from after a colon. It applies
 * the settings through the VPN service and returns one needok line with ok, cancel or a
 * persist-tun answer. Unknown commands, and a tunnel opened successfully, get no reply lines.
 * PROTECTFD consumes the descriptor queue passed in by the caller, oldest first.
 */
package com.valtavo.network.vpn.connection.management;

import android.net.LocalSocket;

import com.valtavo.network.core.service.VpnServiceBridge;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import unnamed.ObjectUtils;
import unnamed.StringUtils;
import unnamed.Splitter;

/**
 * Handles management commands.
 */
public final class ManagementCommandHandler implements CommandHandler {

    /**
     * Required to open file descriptor and init tun device.
     */
    private final LocalSocket controlSocket;

    /**
     * Shared with the creator; each PROTECTFD takes one descriptor from the head.
     */
    private final LinkedList<FileDescriptor> fileDescriptors;

    private final VpnServiceBridge vpnService;

    /**
     * Initializes class parameters.
     *
     * @param controlSocket   The control socket used for sending management commands.
     * @param vpnService      The VPN service that applies the tunnel settings.
     * @param fileDescriptors The file descriptors waiting to be protected.
     */
    public ManagementCommandHandler(final LocalSocket controlSocket,
                                    final VpnServiceBridge vpnService,
                                    final LinkedList<FileDescriptor> fileDescriptors) {

        this.controlSocket = controlSocket;
        this.vpnService = vpnService;
        this.fileDescriptors = fileDescriptors;
    }

    @Override
    public String[] handle(final String input) throws IOException {

        // The command starts just after the first single quote and ends before the next one.
        final int arg1Start = StringUtils.indexOf(input, '\'', 0, false, 6) + 1;
        String command = input.substring(arg1Start, StringUtils.indexOf(input, '\'', arg1Start, false, 4));
        String arguments = new Splitter(":").split(2, input).get(1);

        String response = "ok";
        switch (command) {
            case "OPENTUN":

                // The argument must be exactly tun and openTun must succeed; otherwise the reply
                // is cancel.
                if (ObjectUtils.areEqual(arguments, "tun") && vpnService.openTun(controlSocket)) {
                    return new String[0];
                } else {
                    response = "cancel";
                    break;
                }
            case "PROTECTFD":

                // An empty queue gives null, so nothing is protected but ok is still sent.
                FileDescriptor fd = fileDescriptors.pollFirst();
                if (fd != null) {
                    vpnService.protect(fd);
                }

                break;
            case "IFCONFIG":

                List<String> ipArgsOrig = StringUtils.split(arguments, new String[]{" "}, 0, 6);

                String ip = ipArgsOrig.get(0);
                String netmask = ipArgsOrig.get(1);
                String mtu = ipArgsOrig.get(2);
                String extraArgs = ipArgsOrig.get(3);

                this.vpnService.setLocalIp(ip, netmask, Integer.parseInt(mtu), extraArgs);

                break;
            case "ROUTE6":

                List<String> ipv6ArgsOrig = StringUtils.split(arguments, new String[]{" "}, 0, 6);

                String route6CidrNetwork = ipv6ArgsOrig.get(0);
                String route6GatewayString = ipv6ArgsOrig.get(1);

                this.vpnService.addRoutev6(route6CidrNetwork, route6GatewayString);

                break;
            case "ROUTE":

                List<String> routeArgsOrig = StringUtils.split(arguments, new String[]{" "}, 0, 6);

                // Five fields pass the fifth as the last argument, three or four pass null, and
                // fewer than three add no route yet still reply ok.
                if (routeArgsOrig.size() == 5) {
                    String routeNetwork = routeArgsOrig.get(0);
                    String routeNetmask = routeArgsOrig.get(1);
                    String routeGateway = routeArgsOrig.get(2);
                    String routeMask = routeArgsOrig.get(4);

                    this.vpnService.addRoute(routeNetwork, routeNetmask, routeGateway, routeMask);
                } else if (routeArgsOrig.size() >= 3) {
                    String routeNetwork = routeArgsOrig.get(0);
                    String routeNetmask = routeArgsOrig.get(1);
                    String routeGateway = routeArgsOrig.get(2);

                    this.vpnService.addRoute(routeNetwork, routeNetmask, routeGateway, null);
                }

                break;
            case "IFCONFIG6":

                List<String> ipv6ConfigArgs = StringUtils.split(arguments, new String[]{" "}, 0, 6);
                // The first field is the address and the second the MTU, which must parse as an
                // integer.
                String configIPv6 = ipv6ConfigArgs.get(0);
                String configMtu = ipv6ConfigArgs.get(1);

                this.vpnService.setLocalIpv6(configIPv6);
                this.vpnService.setMtu(Integer.parseInt(configMtu));

                break;
            case "DNS6SERVER":

                // IPv6 and IPv4 servers both go to addDns with the whole argument string.
                this.vpnService.addDns(arguments);

                break;
            case "DNSSERVER":

                this.vpnService.addDns(arguments);

                break;
            case "DNSDOMAIN":

                this.vpnService.setDomain(arguments);

                break;
            case "PERSIST_TUN_ACTION":
                // Here the reply word is whatever the service returns instead of ok.
                response = vpnService.getPersistTunAction();
                break;
            default:
                return new String[0];
        }

        // For IFCONFIG, say, the single reply line is needok 'IFCONFIG' ok followed by a newline.
        return new String[]{String.format("needok '" + command + "' " + response + "\n", Arrays.copyOf(new Object[0], 0))};
    }
}
