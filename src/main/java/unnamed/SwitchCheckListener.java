package unnamed;

import androidx.fragment.app.Fragment;

import com.opera.android.custom_views.OperaSwitch;

/**
 * One listener type serves several settings screens. The kind value decides which fragment class
 * is expected, so the fragment must match that kind or the cast fails.
 */
public final class SwitchCheckListener implements OperaSwitch.OnCheckedChangeListener {
    public final int kind;
    public final Fragment fragment;

    public SwitchCheckListener(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        // Kind 2 (ClearDataOnExitSettingsFragment) and 5 (SecuritySettingsFragment, the default)
        // are the ones made; kinds 0, 1, 3 and 4 had no maker and are out.
        switch (this.kind) {
            case 2:
                ClearDataOnExitSettingsFragment clearDataOnExitFragment = (ClearDataOnExitSettingsFragment) this.fragment;
                clearDataOnExitFragment.settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "exit_dialog_enabled");
                // This screen also calls saveSettings right after storing the flag.
                clearDataOnExitFragment.saveSettings();
                return;
            default:
                SecuritySettingsFragment securitySettingsFragment = (SecuritySettingsFragment) this.fragment;
                PrivacySettingsViewModel viewModel = securitySettingsFragment.getViewModel();
                boolean isChecked = operaSwitch.isChecked();
                // The switch state is applied only once the view model reports ready. Otherwise a
                // deferred task is posted, and the checked value read here is not handed to it.
                if (viewModel.adBlockingEnabled.get().booleanValue()) {
                    viewModel.settingsManager.setAdBlocking(isChecked);
                } else {
                    viewModel.taskExecutor.post(new DeferredTaskRunner(viewModel, 22));
                }
                return;
        }
    }
}
