package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/**
 * A settings switch's listener, picked by kind. Kind 5 (gesture shortcut settings, the open-menu
 * switch) stores the main menu swipe gesture's flag, 1 on, 0 off.
 */
public final class EditCardListener implements OperaSwitch.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public EditCardListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        if (kind == 5) {
            GestureShortcutSettingsFragment fragment = (GestureShortcutSettingsFragment) target;
            fragment.getViewModel().settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "main_menu_swipe_gesture_enabled");
        }
    }
}
