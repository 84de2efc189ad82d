package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/** The speed dial settings' main switch: stores its state ("speed_dial.enabled", 1 on, 0 off). */
public final class EnabledSwitchListener implements OperaSwitch.OnCheckedChangeListener {
    public final SpeedDialSettingsViewModel viewModel;

    public EnabledSwitchListener(SpeedDialSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        viewModel.settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "speed_dial.enabled");
    }
}
