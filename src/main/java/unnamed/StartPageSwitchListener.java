package unnamed;

import com.opera.android.custom_views.OperaSwitch;
import kotlin.reflect.KProperty;

public final class StartPageSwitchListener implements OperaSwitch.OnCheckedChangeListener
{
    public final StartPageSettingsFragment settingsFragment;

    public StartPageSwitchListener(StartPageSettingsFragment paramStartPageSettingsFragment)
    {
        settingsFragment = paramStartPageSettingsFragment;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch paramOperaSwitch)
    {
        // The checked state is kept as 1 or 0. It both toggles the scheduler and is stored as an
        // int setting.
        int i = paramOperaSwitch.isChecked() ? 1 : 0;
        KProperty<Object>[] properties = StartPageSettingsFragment.PROPERTY_DELEGATES;
        WallpaperSettingsController localVideoSettingsController = settingsFragment.getViewModel();
        localVideoSettingsController.scheduler.setEnabled(i != 0);
        localVideoSettingsController.settingsManager.setIntSetting(i, "enable_start_page_customize_button");
    }
}
