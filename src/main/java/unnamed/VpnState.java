package unnamed;

import java.util.Objects;

/**
 * The VPN row of the privacy settings: its title and status texts (string resources), the status
 * colour (a theme attribute), whether the VPN may be used at all and whether it is on for private
 * tabs. Compared by value, so an unchanged state is not published again.
 */
public final class VpnState {
    public final int title;
    public final int statusText;
    public final int statusColor;
    public final boolean vpnAllowed;
    public final boolean privateTabsEnabled;

    public VpnState(int title, int statusText, int statusColor, boolean vpnAllowed, boolean privateTabsEnabled) {
        this.title = title;
        this.statusText = statusText;
        this.statusColor = statusColor;
        this.vpnAllowed = vpnAllowed;
        this.privateTabsEnabled = privateTabsEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnState)) {
            return false;
        }
        VpnState other = (VpnState) obj;
        return title == other.title && statusText == other.statusText && statusColor == other.statusColor
                && vpnAllowed == other.vpnAllowed && privateTabsEnabled == other.privateTabsEnabled;
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, statusText, statusColor, vpnAllowed, privateTabsEnabled);
    }
}
