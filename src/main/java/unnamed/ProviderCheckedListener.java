package unnamed;

import com.opera.android.custom_views.OperaRadioGroup;
import com.opera.android.settings.SettingsManager;

/**
 * A radio group's listener, picked by kind. Kind 24 (SecureDnsSettingsFragment's provider group)
 * stores the picked provider as the secure DNS mode and updates the custom server's error state.
 */
public final class ProviderCheckedListener implements OperaRadioGroup.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public ProviderCheckedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(OperaRadioGroup group, int checkedId) {
        if (kind == 24) {
            SecureDnsSettingsFragment fragment = (SecureDnsSettingsFragment) target;
            SettingsManager.DnsMode mode = SecureDnsSettingsFragment.providerIdMap.get(checkedId);
            if (mode != null) {
                fragment.viewModel.dnsSettings.settingsManager.setIntSetting(mode.ordinal(), "dns_over_https_mode");
            }
            fragment.updateCustomErrorState();
        }
    }
}
