package unnamed;

import com.opera.android.settings.SettingsManager;
import com.opera.android.vpn.VpnController;

/**
 * The secure DNS screen's model (SecureDnsSettingsFragment): the app's secure DNS settings, and
 * their state, made again each time the settings tell their observers of a change.
 */
public final class ActionHandler2 {
    public final VpnController vpnController;
    public final RestartCallback restartCallback;
    public final ValueLiveData<SecureDnsState> state = new ValueLiveData<>();
    /** The same state under the name the theme listener (ViewActionHandler kind 6) reads. */
    public final ValueLiveData<SecureDnsState> status = state;
    /** The application's secure DNS settings; none before the app context is set. */
    public final SecureDnsManager dnsSettings = AppServices.appContext == null ? null
            : com.opera.android.OperaApplication.fromContext(AppServices.appContext).getDnsSettings();
    public final DnsSettingsObserver settingsObserver = new DnsSettingsObserver(this);

    public ActionHandler2(VpnController vpnController, RestartCallback restartCallback) {
        this.vpnController = vpnController;
        this.restartCallback = restartCallback;
        refresh();
    }

    /**
     * Reads the settings into a new state: on or off, the provider, the custom server, whether a
     * VPN is on (which the screen warns of) and whether VPN Pro is available.
     */
    public final void refresh() {
        if (dnsSettings == null) {
            return;
        }
        SettingsManager settings = dnsSettings.settings;
        SettingsManager.DnsMode mode = SettingsManager.DnsMode.values()[settings.getIntPref("dns_over_https_mode")];
        boolean vpnOn = vpnController != null && vpnController.isVpnActive();
        boolean pro = vpnController != null && vpnController.isVpnProAvailable();
        state.setValue(new SecureDnsState(settings.getBooleanPref("dns_over_https_enabled"), mode,
                settings.getStringPref("dns_over_https_custom_server_template"), vpnOn, pro));
    }
}
