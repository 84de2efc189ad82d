package unnamed;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.nightmode.NightModeScheduler;

/**
 * The settings home's switches, by kind: 0 night mode is turned on or off by the user, 1 the VPN
 * is turned on or off.
 */
public final class SettingsNightModeVpnSwitchListener implements OperaSwitch.OnCheckedChangeListener {
    public final SettingsNewFragment fragment;
    public final int kind;

    public SettingsNightModeVpnSwitchListener(SettingsNewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        ProtectionSettingsPresenter viewModel = fragment.getSettingsNewViewModel();
        if (kind == 0) {
            NightModeScheduler scheduler = viewModel.nightModeScheduler;
            if (scheduler != null) {
                scheduler.setNightMode(operaSwitch.isChecked(), true);
            }
            return;
        }
        viewModel.vpnManager.setVpnEnabled(operaSwitch.isChecked());
    }
}
