package unnamed;

import com.opera.android.GeneralPrefs;
import com.opera.android.custom_views.OperaSwitch;

/**
 * A settings switch's change. Kind 3 (the VPN Pro auto-connect switch) stores the switch state
 * under "vpn.vpnpro_auto_connect" (1 on, 0 off), the key the switch is shown from.
 */
public final class SwitchChangeAction implements OperaSwitch.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public SwitchChangeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        switch (this.kind) {
            case 3: {
                VpnSettingsFragment fragment = (VpnSettingsFragment) this.target;
                GeneralPrefs.Editor editor = GeneralPrefs.get(fragment.vpnManager.appContext).edit();
                editor.editor.putInt("vpn.vpnpro_auto_connect", operaSwitch.isChecked() ? 1 : 0);
                editor.apply();
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
