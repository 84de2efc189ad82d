package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/** The start page settings' live scores switch: stores its state ("live_scores_enabled", 1 on, 0 off). */
public final class LiveScoresSwitchListener implements OperaSwitch.OnCheckedChangeListener {
    public final StartPageSettingsFragment fragment;

    public LiveScoresSwitchListener(StartPageSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        fragment.getViewModel().settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "live_scores_enabled");
    }
}
