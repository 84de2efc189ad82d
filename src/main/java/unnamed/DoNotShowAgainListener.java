package unnamed;

import com.opera.android.custom_views.CheckBox;

/**
 * The "do not show again" checkbox of the VPN / data savings conflict warning: a checked box turns
 * the warning off (show_conflicting_settings_warning 0), an unchecked one back on (1).
 */
public final class DoNotShowAgainListener implements CheckBox.OnCheckedChangeListener {
    public final ConflictWarningHelper.ConflictWarningDialog dialog;

    public DoNotShowAgainListener(ConflictWarningHelper.ConflictWarningDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CheckBox view) {
        dialog.settings.setIntSetting(view.isChecked() ? 0 : 1, "show_conflicting_settings_warning");
    }
}
