/*
 * Holds a process-wide device configuration. Its single instance is built by the nested Holder the
 * first time that class is accessed, and it depends on the platform level.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;

public final class DeviceConfig {
    public final boolean enabled;
    public final SharedPreferences prefs;
    public final ChannelRegistrar config;
    public final int version;

    public DeviceConfig(
            boolean enabled, SharedPreferences prefs, ChannelRegistrar config, int version) {
        this.enabled = enabled;
        this.prefs = prefs;
        this.config = config;
        this.version = version;
    }

    public static final class Holder {

        /**
         * Below API 26 (Android O) the instance is disabled, with null preferences and registrar
         * and version -1. Callers must check enabled before touching prefs or config. From O on it
         * gets the shared preferences, a ChannelRegistrar over the app context's registry and
         * resources, and version 13.
         */
        public static final DeviceConfig instance =
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                        ? new DeviceConfig(false, null, null, -1)
                        : new DeviceConfig(
                                true,
                                AppContextHolder.Prefs.shared,
                                new ChannelRegistrar(
                                        new ChannelRegistryImpl(AppContextHolder.context),
                                        AppContextHolder.context.getResources()),
                                13);
    }
}
