/*
 * Keeps VPN connection state between runs in the shared preferences file: the kill switch flag,
 * notification title, last virtual IP, last server, connection source and DNS servers. Each getter
 * reads one key with a default, and each setter writes through an editor and apply(). The last
 * server is stored as two keys, and both must be present for it to be read back.
 * clearLastConnection removes those two keys together with the source.
 */
package ikev2.network.sdk.utils.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import ikev2.network.sdk.entities.IKEv2Server;
import ikev2.network.sdk.utils.ExtensionsKt;

import java.util.Set;

import unnamed.EmptyCollections;

public final class ConnectionPreferences {
    /**
     * Some getters spell these key strings as literals, so renaming a constant means changing
     * those literals too.
     */
    private static final String KEY_CONNECTION_SOURCE = "connectionSource";
    private static final String KEY_DNS_SERVERS = "dnsServers";
    private static final String KEY_KILL_SWITCH_ENABLED = "killSwitchEnabled";
    private static final String KEY_NOTIFICATION_TITLE = "notificationTitle";
    private static final String KEY_SERVER_IP = "serverIP";
    private static final String KEY_SERVER_NAME = "serverName";
    private static final String KEY_VIRTUAL_IP = "virtualIP";
    public static final ConnectionPreferences INSTANCE = new ConnectionPreferences();

    private ConnectionPreferences() {
    }

    /**
     * Gives false when the flag has never been set.
     */
    public final boolean isKillSwitchEnabled(Context context) {
        return ExtensionsKt.getSharedPreferences(context).getBoolean(KEY_KILL_SWITCH_ENABLED, false);
    }

    public final void setKillSwitchEnabled(Context context, boolean enabled) {
        SharedPreferences.Editor edit = ExtensionsKt.getSharedPreferences(context).edit();
        edit.putBoolean(KEY_KILL_SWITCH_ENABLED, enabled);
        edit.apply();
    }

    /**
     * Gives null when no title has been stored.
     */
    public final String getConnectionNotificationTitle(Context context) {
        return ExtensionsKt.getSharedPreferences(context).getString("notificationTitle", null);
    }

    public final void setConnectionNotificationTitle(Context context, String title) {
        SharedPreferences.Editor edit = ExtensionsKt.getSharedPreferences(context).edit();
        edit.putString(KEY_NOTIFICATION_TITLE, title);
        edit.apply();
    }

    /**
     * Stays null until setLastVirtualIP has stored a value.
     */
    public final String getLastVirtualIP(Context context) {
        return ExtensionsKt.getSharedPreferences(context).getString("virtualIP", null);
    }

    public final void setLastVirtualIP(Context context, String virtualIP) {
        SharedPreferences.Editor edit = ExtensionsKt.getSharedPreferences(context).edit();
        edit.putString(KEY_VIRTUAL_IP, virtualIP);
        edit.apply();
    }

    /**
     * Both the IP key and the name key are needed. If either is missing, for example after
     * clearLastConnection, the result is null and never a half-filled server.
     */
    public final IKEv2Server getLastConnectedServer(Context context) {
        SharedPreferences sharedPreferences = ExtensionsKt.getSharedPreferences(context);
        String string = sharedPreferences.getString(KEY_SERVER_IP, null);
        if (string == null) {
            return null;
        }
        String string2 = sharedPreferences.getString(KEY_SERVER_NAME, null);
        if (string2 == null) {
            return null;
        }
        // The IKEv2Server constructor takes the name first and the IP second.
        return new IKEv2Server(string2, string);
    }

    /**
     * IP and name are written in one editor, so they are applied together.
     */
    public final void setLastConnectedServer(Context context, IKEv2Server server) {
        SharedPreferences.Editor edit = ExtensionsKt.getSharedPreferences(context).edit();
        edit.putString(KEY_SERVER_IP, server.getServerIP());
        edit.putString(KEY_SERVER_NAME, server.getServerName());
        edit.apply();
    }

    public final String getLastConnectionSource(Context context) {
        return ExtensionsKt.getSharedPreferences(context).getString("connectionSource", null);
    }

    public final void setLastConnectionSource(Context context, String source) {
        SharedPreferences.Editor edit = ExtensionsKt.getSharedPreferences(context).edit();
        edit.putString(KEY_CONNECTION_SOURCE, source);
        edit.apply();
    }

    /**
     * The virtual IP, DNS servers, title and kill switch flag are left in place. Only the server
     * and source keys go.
     */
    public final void clearLastConnection(Context context) {
        SharedPreferences.Editor edit = ExtensionsKt.getSharedPreferences(context).edit();
        edit.remove(KEY_SERVER_IP);
        edit.remove(KEY_SERVER_NAME);
        edit.remove(KEY_CONNECTION_SOURCE);
        edit.apply();
    }

    /**
     * Falls back to EmptyCollections.EMPTY_SET when no set has been stored.
     */
    public final Set<String> getDNSServers(Context context) {
        return ExtensionsKt.getSharedPreferences(context).getStringSet(KEY_DNS_SERVERS, EmptyCollections.EMPTY_SET);
    }

    public final void setDNSServers(Context context, Set<String> dnsServers) {
        SharedPreferences.Editor edit = ExtensionsKt.getSharedPreferences(context).edit();
        edit.putStringSet(KEY_DNS_SERVERS, dnsServers);
        edit.apply();
    }
}
