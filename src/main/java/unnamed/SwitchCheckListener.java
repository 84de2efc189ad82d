/*
 * A shared checked-change listener for several settings switches. kind decides which fragment type
 * the stored fragment is cast to and which setting receives the switch's new state. Boolean states
 * are stored as 1 or 0. A kind paired with the wrong fragment type throws a ClassCastException.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.privacy_monitor.PrivacyMonitorFragment;

public final class SwitchCheckListener implements OperaSwitch.OnCheckedChangeListener {
    public final int kind;
    public final Fragment fragment;

    public SwitchCheckListener(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        // Cases 0 to 4 each target one fragment type, and any other kind falls through to the
        // security settings branch.
        switch (this.kind) {
            case 0:
                PrivacyMonitorFragment privacyMonitorFragment = (PrivacyMonitorFragment) this.fragment;
                privacyMonitorFragment.presenter.onAction(MonitorAction.SWITCH_TOGGLED);
                // Reports the toggle to the presenter before updating the blocking flag.
                privacyMonitorFragment.viewModel.toggleBlockingFlag(2, operaSwitch.isChecked());
                break;
            case 1:
                ((AdBlockingSettingsFragment) this.fragment).settings.setInt(operaSwitch.isChecked() ? 1 : 0, "banner_blocker");
                return;
            case 2:
                ClearDataOnExitSettingsFragment clearDataOnExitFragment = (ClearDataOnExitSettingsFragment) this.fragment;
                clearDataOnExitFragment.settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "exit_dialog_enabled");
                // The value is persisted only after it has been written.
                clearDataOnExitFragment.saveSettings();
                return;
            case 3:
                ThemeSettingsFragment themeSettingsFragment = (ThemeSettingsFragment) this.fragment;
                themeSettingsFragment.getViewModel().settingsManager.setInt(operaSwitch.isChecked() ? 1 : 0, "darken_websites_dark_theme");
                return;
            case 4:
                NotificationsSettingsFragment notificationsSettingsFragment = (NotificationsSettingsFragment) this.fragment;
                ((SettingsPresenter) notificationsSettingsFragment.viewModelLazy.getValue()).settingsManager.setInt(operaSwitch.isChecked() ? 1 : 0, "");
                return;
            default:
                SecuritySettingsFragment securitySettingsFragment = (SecuritySettingsFragment) this.fragment;
                PrivacySettingsViewModel viewModel = securitySettingsFragment.getViewModel();
                boolean isChecked = operaSwitch.isChecked();
                // The setting is written only while ad blocking is enabled. Otherwise a deferred
                // task is posted and the checked state is not stored here.
                if (viewModel.adBlockingEnabled.get().booleanValue()) {
                    viewModel.settingsManager.setAdBlocking(isChecked);
                } else {
                    viewModel.taskExecutor.post(new DeferredTaskRunner(viewModel, 22));
                }
                return;
        }
    }
}
