package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/**
 * A settings switch's listener; kind tells the switch and the type of target. Kind 0 (the
 * passwords screen's automatic sign-in switch, target the PasswordsSettingsFragment): the switch's
 * state is stored as the automatic sign-in setting.
 */
public final class AutoSignInChangeListener implements OperaSwitch.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public AutoSignInChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        if (kind == 0) {
            PasswordsSettingsFragment fragment = (PasswordsSettingsFragment) target;
            fragment.getViewModel().settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "password_manager_auto_signin");
        }
    }
}
