package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/**
 * A settings switch's change, by kind: 2 the settings home's tracker blocking switch stores
 * "tracker_blocker" (1 on, 0 off), the pref the screen's state reads.
 */
public final class SettingsTrackerBlockingSwitchListener implements OperaSwitch.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public SettingsTrackerBlockingSwitchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        switch (kind) {
            case 2:
                ((SettingsNewFragment) target).getSettingsNewViewModel().settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "tracker_blocker");
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
