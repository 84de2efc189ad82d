package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/** The speed dial settings' other speed dials switch: stores its state ("speed_dial.sync_button", 1 on, 0 off). */
public final class OtherSpeedDialsSwitchListener implements OperaSwitch.OnCheckedChangeListener {
    public final SpeedDialSettingsViewModel viewModel;

    public OtherSpeedDialsSwitchListener(SpeedDialSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        viewModel.settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "speed_dial.sync_button");
    }
}
