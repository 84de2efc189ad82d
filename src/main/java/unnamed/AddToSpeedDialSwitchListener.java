package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/** The speed dial settings' "add to speed dial" (plus button) switch: stores its state ("speed_dial.plus_button", 1 on, 0 off). */
public final class AddToSpeedDialSwitchListener implements OperaSwitch.OnCheckedChangeListener {
    public final SpeedDialSettingsViewModel viewModel;

    public AddToSpeedDialSwitchListener(SpeedDialSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        viewModel.settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "speed_dial.plus_button");
    }
}
