package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/** The start page settings' news switch: stores its state ("enable_newsfeed", 1 on, 0 off). */
public final class NewsSwitchListener implements OperaSwitch.OnCheckedChangeListener {
    public final StartPageSettingsFragment fragment;

    public NewsSwitchListener(StartPageSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        fragment.getViewModel().settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "enable_newsfeed");
    }
}
