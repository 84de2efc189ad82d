package unnamed;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.nightmode.NightModeSettingsFragment;

/**
 * Night mode settings' "switch theme" switch (kind 0, the only one made): its state is stored as
 * night_mode_switch_theme, 1 or 0.
 */
public final class ChangeListenerE implements OperaSwitch.OnCheckedChangeListener {
    public final NightModeSettingsFragment fragment;
    public final int kind;

    public ChangeListenerE(NightModeSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(OperaSwitch operaSwitch) {
        fragment.settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "night_mode_switch_theme");
    }
}
