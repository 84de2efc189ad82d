package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/** The start page settings' shake win switch: stores its state ("enable_shake_win_feature", 1 on, 0 off; ShakeWinStateTracker follows it). */
public final class ShakeWinSwitchListener implements OperaSwitch.OnCheckedChangeListener {
    public final StartPageSettingsFragment fragment;

    public ShakeWinSwitchListener(StartPageSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        fragment.getViewModel().settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "enable_shake_win_feature");
    }
}
