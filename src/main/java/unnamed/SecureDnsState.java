package unnamed;

import com.opera.android.settings.SettingsManager;

import java.util.Objects;

/**
 * What the secure DNS settings show: whether secure DNS is on and with which provider, and the
 * VPN note under it (a warning while the VPN bypasses secure DNS; named for VPN Pro when that is
 * the VPN in use). Equal when every part is equal.
 */
public final class SecureDnsState {
    public final boolean enabled;
    public final SettingsManager.DnsMode mode;
    /** The CUSTOM mode's server template ("dns_over_https_custom_server_template"). */
    public final String customServer;
    public final boolean warning;
    public final boolean pro;

    public SecureDnsState(boolean enabled, SettingsManager.DnsMode mode, String customServer, boolean warning, boolean pro) {
        this.enabled = enabled;
        this.mode = mode;
        this.customServer = customServer;
        this.warning = warning;
        this.pro = pro;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SecureDnsState)) {
            return false;
        }
        SecureDnsState other = (SecureDnsState) o;
        return enabled == other.enabled && mode == other.mode && Objects.equals(customServer, other.customServer) && warning == other.warning && pro == other.pro;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(enabled, mode, customServer, warning, pro);
    }
}
