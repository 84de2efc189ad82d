package unnamed;

import com.opera.android.custom_views.OperaSwitch;

public final class SpeedDialSwitchListener implements OperaSwitch.OnCheckedChangeListener
{
	public final StartPageSettingsFragment speedDialFragment;

	public SpeedDialSwitchListener(StartPageSettingsFragment fragment)
	{
		this.speedDialFragment = fragment;
	}

	@Override
	public final void onCheckedChanged(OperaSwitch operaSwitch)
	{
		// Stored as 1 for on and 0 for off. setIntSetting takes the value first, then the key.
		int enabled = (operaSwitch.isChecked()) ? 1 : 0;
		speedDialFragment.getViewModel().settingsManager.setIntSetting(enabled,
														 "speed_dial.enabled");
	}
}
