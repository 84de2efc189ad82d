package unnamed;

import com.opera.android.GeneralPrefs;
import com.opera.android.custom_views.OperaSwitch;

/**
 * A switch listener of a settings fragment, by kind. Kind 1 (VpnSettingsFragment's bypass for
 * search switch) sets the VPN controller's flag and stores it where the controller reads it.
 */
public final class FragmentSwitchListener implements OperaSwitch.OnCheckedChangeListener {
    public final Object fragment;
    public final int kind;

    public FragmentSwitchListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        VpnSettingsFragment vpnFragment = (VpnSettingsFragment) this.fragment;
        boolean checked = operaSwitch.isChecked();
        vpnFragment.vpnManager.bypassForSearch = checked;
        GeneralPrefs.getInstance(vpnFragment.requireContext()).preferences.edit().putBoolean("vpn.bypass_for_search", checked).apply();
    }
}
