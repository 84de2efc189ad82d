package unnamed;

import com.opera.android.settings.SettingsManager;

import java.util.Objects;

/**
 * What the privacy and security settings show: the VPN row, the ad and tracker blocking rows,
 * the cookie mode, safe browsing, the secure DNS label (a string resource), pop-up blocking and
 * the data cleared on exit. Equal when every part is equal.
 */
public final class SettingsUiState {
    public final VpnState vpnState;
    public final DisplayState adBlockState;
    public final DisplayState trackerState;
    public final SettingsManager.CookiesMode cookiesMode;
    public final ToggleState safeBrowsing;
    public final int dnsText;
    public final boolean blockPopups;
    public final ExitClearState exitClear;

    public SettingsUiState(VpnState vpnState, DisplayState adBlockState, DisplayState trackerState,
            SettingsManager.CookiesMode cookiesMode, ToggleState safeBrowsing, int dnsText, boolean blockPopups,
            ExitClearState exitClear) {
        this.vpnState = vpnState;
        this.adBlockState = adBlockState;
        this.trackerState = trackerState;
        this.cookiesMode = cookiesMode;
        this.safeBrowsing = safeBrowsing;
        this.dnsText = dnsText;
        this.blockPopups = blockPopups;
        this.exitClear = exitClear;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SettingsUiState)) {
            return false;
        }
        SettingsUiState other = (SettingsUiState) o;
        return Objects.equals(vpnState, other.vpnState) && Objects.equals(adBlockState, other.adBlockState)
                && Objects.equals(trackerState, other.trackerState) && cookiesMode == other.cookiesMode
                && Objects.equals(safeBrowsing, other.safeBrowsing) && dnsText == other.dnsText
                && blockPopups == other.blockPopups && Objects.equals(exitClear, other.exitClear);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(vpnState, adBlockState, trackerState, cookiesMode, safeBrowsing, dnsText, blockPopups,
                exitClear);
    }
}
