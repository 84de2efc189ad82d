/*
 * Reacts to the start page switch by turning the view model's scheduler on or off. It also stores
 * the new state as 1 or 0 under the enable_start_page_customize_button setting.
 */
package unnamed;

import com.opera.android.custom_views.OperaSwitch;
import kotlin.reflect.KProperty;

public final class StartPageSwitchListener implements OperaSwitch.OnCheckedChangeListener
{
    public final StartPageSettingsFragment settingsFragment;

    public StartPageSwitchListener(StartPageSettingsFragment settingsFragment)
    {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch)
    {
        int checked = operaSwitch.isChecked() ? 1 : 0;
        KProperty<Object>[] properties = StartPageSettingsFragment.PROPERTY_DELEGATES;
        WallpaperSettingsController controller = settingsFragment.getViewModel();
        controller.scheduler.setEnabled(checked != 0);
        controller.settingsManager.setIntSetting(checked, "enable_start_page_customize_button");
    }
}
