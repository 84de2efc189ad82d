package com.valtavo.network.vpn.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.net.NetworkInfo;

import com.valtavo.network.core.service.VpnServiceBridge;
import com.valtavo.network.general.entities.OpenVPNConnectionStatus;
import com.valtavo.network.general.entities.OpenVPNServer;
import com.valtavo.network.general.status.connection.ConnectionStatusNotifier;
import com.valtavo.network.socket.SocketWriter;
import com.valtavo.network.storage.ProfileSettingsStore;
import com.valtavo.network.vpn.connection.management.CommandHandler;
import com.valtavo.network.vpn.connection.management.LogCommandHandler;
import com.valtavo.network.vpn.connection.management.ManagementAuthenticator;
import com.valtavo.network.vpn.connection.management.ManagementCommandHandler;
import com.valtavo.network.vpn.connection.management.ProxyNoneCommandHandler;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedList;

/**
 * Talks to the OpenVPN process over its management socket (the "mgmtsocket" in the cache
 * directory that the configuration names): it waits for the process to connect, hands each
 * message to its command handler and writes the answers back.
 */
public final class ConnectionMonitor implements Runnable, StatusChecker {
    private final OpenVPNService service;
    private final OpenVPNServer server;
    private final LinkedList<FileDescriptor> fileDescriptors = new LinkedList<>();
    /** One bridge gathers every tunnel setting of the session until OPENTUN. */
    private final VpnServiceBridge bridge;
    private volatile boolean stopped;
    private volatile LocalSocket socket;
    private LocalSocket serverSocket;

    public ConnectionMonitor(OpenVPNService service, OpenVPNServer server) {
        this.service = service;
        this.server = server;
        this.bridge = new VpnServiceBridge(service);
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public boolean isActive() {
        return socket != null && !stopped;
    }

    /** Tells the process the network changed, or reports that there is none. */
    public void onNetworkChanged(Context context) {
        if (!isNetworkAvailable(context)) {
            ConnectionStatusNotifier.updateStatus(OpenVPNConnectionStatus.NO_NETWORK);
        } else if (isActive()) {
            SocketWriter.writeAll(socket, "network-change\n");
        }
    }

    @Override
    public void run() {
        // Without a configured server there is no process to talk to.
        if (server == null) {
            return;
        }
        File path = new File(service.getCacheDir(), "mgmtsocket");
        try {
            path.delete();
            serverSocket = new LocalSocket();
            serverSocket.bind(new LocalSocketAddress(path.getAbsolutePath(), LocalSocketAddress.Namespace.FILESYSTEM));
            LocalServerSocket listener = new LocalServerSocket(serverSocket.getFileDescriptor());
            LocalSocket accepted = listener.accept();
            if (stopped) {
                accepted.close();
                return;
            }
            socket = accepted;
            SocketWriter.writeAll(accepted, "state on\n");
            read(accepted);
        } catch (IOException e) {
            if (!stopped) {
                ConnectionStatusNotifier.updateStatus(OpenVPNConnectionStatus.NOT_CONNECTED);
            }
        } finally {
            close();
        }
    }

    private void read(LocalSocket accepted) throws IOException {
        InputStream input = accepted.getInputStream();
        byte[] buffer = new byte[2048];
        StringBuilder pending = new StringBuilder();
        int count;
        while (!stopped && (count = input.read(buffer)) != -1) {
            // Descriptors OpenVPN sends for PROTECTFD arrive with the message bytes.
            FileDescriptor[] received = accepted.getAncillaryFileDescriptors();
            if (received != null) {
                Collections.addAll(fileDescriptors, received);
            }
            pending.append(new String(buffer, 0, count, StandardCharsets.UTF_8));
            int end;
            while ((end = pending.indexOf("\n")) >= 0) {
                String line = pending.substring(0, end).trim();
                pending.delete(0, end + 1);
                String[] answer = handle(accepted, line);
                if (answer.length > 0) {
                    SocketWriter.writeAll(accepted, answer);
                }
            }
        }
    }

    private String[] handle(LocalSocket accepted, String line) throws IOException {
        if (!line.startsWith(">") || line.indexOf(':') < 0) {
            return new String[0];
        }
        String type = line.substring(1, line.indexOf(':'));
        String rest = line.substring(line.indexOf(':') + 1);
        CommandHandler handler;
        switch (type) {
            case "STATE":
                handler = new LogCommandHandler(false);
                break;
            case "PASSWORD":
                handler = new ManagementAuthenticator(ProfileSettingsStore.INSTANCE.getCredentials(service));
                break;
            case "NEED-OK":
                handler = new ManagementCommandHandler(accepted, bridge, fileDescriptors);
                break;
            case "PROXY":
                handler = new ProxyNoneCommandHandler();
                break;
            case "HOLD":
                return new String[] {"hold release\n"};
            default:
                return new String[0];
        }
        return handler.handle(rest);
    }

    public void stop() {
        stopped = true;
        LocalSocket current = socket;
        if (current != null) {
            SocketWriter.writeAll(current, "signal SIGINT\n");
        }
        close();
    }

    private synchronized void close() {
        try {
            if (socket != null) {
                socket.close();
            }
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
            // Already closed by the other side.
        }
    }
}
