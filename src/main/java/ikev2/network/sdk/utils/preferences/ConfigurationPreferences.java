/*
 * Stores SDK settings in the shared preferences file: a connection configuration string, one icon
 * int per connection status keyed by the status name, and a scheme host string. Setters use
 * apply(), which updates the in-memory values at once and writes to disk in the background.
 */
package ikev2.network.sdk.utils.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import ikev2.network.sdk.entities.IKEv2ConnectionStatus;
import ikev2.network.sdk.utils.ExtensionsKt;

import java.util.List;

import unnamed.Pair2;

public final class ConfigurationPreferences {
    public static final ConfigurationPreferences INSTANCE = new ConfigurationPreferences();

    private ConfigurationPreferences() {
    }

    /**
     * Throws IllegalStateException when nothing is stored, so setConnectionConfiguration must have
     * run for this app's data before this is called.
     */
    public final String getConnectionConfiguration(Context context) {
        String string = ExtensionsKt.getSharedPreferences(context).getString("connectionConfiguration", null);
        if (string != null) {
            return string;
        }
        throw new IllegalStateException("Unable to query connection configuration from preferences".toString());
    }

    public final void setConnectionConfiguration(Context context, String connectionParameters) {
        SharedPreferences.Editor edit = ExtensionsKt.getSharedPreferences(context).edit();
        edit.putString("connectionConfiguration", connectionParameters);
        edit.apply();
    }

    /**
     * The key is status.toString(), which is the same key setConnectionIcons writes. A status with
     * no stored icon gives 0.
     */
    public final int getConnectionIcon(Context context, IKEv2ConnectionStatus status) {
        return ExtensionsKt.getSharedPreferences(context).getInt(status.toString(), 0);
    }

    /**
     * All pairs go into one editor and are applied together. If a status appears twice, its last
     * value wins.
     */
    public final void setConnectionIcons(Context context,
            List<? extends Pair2<? extends IKEv2ConnectionStatus, Integer>> icons) {
        SharedPreferences.Editor edit = ExtensionsKt.getSharedPreferences(context).edit();
        for (Pair2<? extends IKEv2ConnectionStatus, Integer> pair : icons) {
            edit.putInt(((IKEv2ConnectionStatus) pair.first).toString(), ((Number) pair.second).intValue());
        }
        edit.apply();
    }

    /**
     * Gives "content" when no scheme host has been set.
     */
    public final String getSchemeHost(Context context) {
        return ExtensionsKt.getSharedPreferences(context).getString("schemeHost", "content");
    }

    public final void setSchemeHost(Context context, String schemeHost) {
        SharedPreferences.Editor edit = ExtensionsKt.getSharedPreferences(context).edit();
        edit.putString("schemeHost", schemeHost);
        edit.apply();
    }
}
