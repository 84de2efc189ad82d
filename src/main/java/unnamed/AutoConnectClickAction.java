package unnamed;

import android.view.View;

import com.opera.android.GeneralPrefs;

/**
 * A click on a VPN settings action, by kind. Kind 2: the auto-connect entry of the free VPN info
 * (target the VpnSettingsFragment, arg the subscription status). Auto-connect is a VPN Pro
 * setting: with an active subscription the click flips it under "vpn.vpnpro_auto_connect" (1 on,
 * 0 off, the key the Pro switch stores) and the settings are shown again; without one it opens the
 * Premium purchase.
 */
public final class AutoConnectClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object arg;

    public AutoConnectClickAction(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                VpnSettingsFragment fragment = (VpnSettingsFragment) target;
                LoadState2 status = (LoadState2) arg;
                if (status != LoadState2.ACTIVE) {
                    fragment.openPremiumPurchase();
                    return;
                }
                GeneralPrefs prefs = GeneralPrefs.get(fragment.vpnManager.appContext);
                boolean on = prefs.preferences.getInt("vpn.vpnpro_auto_connect", 0) == 1;
                GeneralPrefs.Editor editor = prefs.edit();
                editor.editor.putInt("vpn.vpnpro_auto_connect", on ? 0 : 1);
                editor.apply();
                fragment.refreshVpnSettings();
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
