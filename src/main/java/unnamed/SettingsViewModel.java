package unnamed;

import androidx.lifecycle.ViewModel;

/** The main settings screen's state: how it opens the screens below it. */
public final class SettingsViewModel extends ViewModel {
    public final FragmentTransactions settingsActions;

    public SettingsViewModel(FragmentTransactions settingsActions) {
        this.settingsActions = settingsActions;
    }
}
