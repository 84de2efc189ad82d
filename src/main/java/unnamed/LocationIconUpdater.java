package unnamed;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.theme.ViewThemeModifier;

/**
 * Each time a theme is applied, picks the icon from the VPN location's connection state.
 */
public final class LocationIconUpdater implements ViewThemeModifier.ThemeListener {
    public final ImageItemViewHolder settingsHolder;
    public final VpnStateItem vpnState;

    public LocationIconUpdater(final ImageItemViewHolder settingsHolder,
                        final VpnStateItem vpnState) {
        this.settingsHolder = settingsHolder;
        this.vpnState = vpnState;
    }

    @Override
    public void onThemeApplied(View view) {
        // The pin icon shows while the VPN is connected through the item, the plain one otherwise.
        var icon = settingsHolder.binding.image;
        icon
                .setImageResource(vpnState.isConnected() ? R.drawable.ic_vpn_pro_location_pin_icon : R.drawable.ic_material_location_primary);
    }
}
