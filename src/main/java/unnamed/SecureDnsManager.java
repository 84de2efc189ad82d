package unnamed;

import com.opera.android.settings.SettingsManager;

/**
 * The app's secure DNS (DNS over HTTPS) settings as the engine asks for them: the server template
 * and the secure DNS mode, both read from the settings on every call.
 */
public final class SecureDnsManager {
    /** Told when the secure DNS settings change. */
    public interface Observer {
        void onSecureDnsChanged();
    }

    public final SettingsManager settings;
    /** The observers of the secure DNS settings. */
    public final org.chromium.base.ObserverList<Observer> observers = new org.chromium.base.ObserverList<>();

    public SecureDnsManager(SettingsManager settings) {
        this.settings = settings;
        this.settingsManager = settings;
        // The secure DNS settings are those under "dns_over_https"; their observers hear each change.
        settings.addListener(key -> {
            if (key.startsWith("dns_over_https")) {
                for (Observer observer : observers) {
                    observer.onSecureDnsChanged();
                }
            }
        });
    }

    /** The chosen server's template; for a custom server the stored one, none for the device default. */
    public String getTemplate() {
        SettingsManager.DnsMode mode = SettingsManager.DnsMode.values()[settings.getIntPref("dns_over_https_mode")];
        return mode == SettingsManager.DnsMode.CUSTOM
                ? settings.getStringPref("dns_over_https_custom_server_template") : mode.serverTemplate;
    }

    /** 0 off, 1 automatic (the device default, no template), 2 secure (a chosen server). */
    public int getMode() {
        if (!settings.getBooleanPref("dns_over_https_enabled")) {
            return 0;
        }
        return settings.getIntPref("dns_over_https_mode") == SettingsManager.DnsMode.DEVICE_DEFAULT.ordinal() ? 1 : 2;
    }

    /** The same settings, under the name the secure DNS screen writes them through. */
    public final SettingsManager settingsManager;
}
