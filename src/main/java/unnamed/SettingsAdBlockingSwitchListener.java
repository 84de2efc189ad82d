package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/**
 * A settings switch's change, by kind: 1 the settings home's ad blocking switch turns ad blocking
 * on or off.
 */
public final class SettingsAdBlockingSwitchListener implements OperaSwitch.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public SettingsAdBlockingSwitchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        switch (kind) {
            case 1:
                ((SettingsNewFragment) target).getSettingsNewViewModel().settingsManager.setAdBlocking(operaSwitch.isChecked());
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
