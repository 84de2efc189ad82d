package unnamed;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.settings.vpn.VpnLocationController;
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
        // vpnState must be a VpnLocationController.LocationItem, or the cast fails.
        var icon = settingsHolder.binding.image;
        ((StylingImageView) icon)
                .setImageResource(((VpnLocationController.LocationItem) vpnState).isConnected() ? R.drawable.ic_vpn_pro_location_pin_icon : R.drawable.ic_material_location_primary);
    }
}
