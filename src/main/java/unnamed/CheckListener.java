package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/**
 * A settings switch listener by kind. Kind 0 (SecuritySettingsFragment's VPN row) switches the VPN
 * on or off as the switch is.
 */
public final class CheckListener implements OperaSwitch.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        ((SecuritySettingsFragment) this.target).getViewModel().vpnController.setVpnEnabled(operaSwitch.isChecked());
    }
}
