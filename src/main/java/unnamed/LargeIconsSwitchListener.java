package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/** The speed dial settings' large icons switch: stores its state ("speed_dial.large_icons", 1 on, 0 off). */
public final class LargeIconsSwitchListener implements OperaSwitch.OnCheckedChangeListener {
    public final SpeedDialSettingsViewModel viewModel;

    public LargeIconsSwitchListener(SpeedDialSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        viewModel.settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "speed_dial.large_icons");
    }
}
