package unnamed;

import androidx.lifecycle.ViewModel;

import com.opera.android.settings.BaseSettingsNewFragment;
import com.opera.android.settings.SettingsManager;

/**
 * The personal data settings screen's model (PersonalDataSettingsFragment, made by
 * ComponentFactory): its state is the sync and backup state (stateHolder), and each row opens its
 * screen: sync and backup (state), passwords (actions), cards (host), addresses (choices), contact
 * info (navigator).
 * Search opens the settings search.
 */
public final class PersonalDataViewModel extends ViewModel implements BaseSettingsNewFragment.SearchListener {
    /** The sync and backup row: opens the sync settings, highlighting the given setting ids. */
    public final class State {
        public void update(int... ids) {
            transactions.openSyncSettings(ids);
        }
    }

    /** The passwords row. */
    public final class Actions {
        public void trigger() {
            settingsActions.startFragment(PasswordsSettingsFragment.class, new int[0]);
        }
    }

    /** The cards row: opens the saved cards with this back stack. */
    public final class Host {
        public void navigate(int... backStack) {
            settingsActions.startFragment(CardsSettingsFragment.class, backStack);
        }
    }

    /** The addresses row (ClickHandler kind 19): opens the addresses with this back stack. */
    public final class Choices {
        public void update(int... backStack) {
            settingsActions.startFragment(AddressesSettingsFragment.class, backStack);
        }
    }

    /** The contact info row: opens the saved contact info (AddressSettingsFragment, titled Contact info). */
    public final class Navigator {
        public void onItemSelected() {
            settingsActions.startFragment(AddressSettingsFragment.class, new int[0]);
        }
    }

    public final AccountStatus accountStatus;
    public final FragmentTransactions transactions;
    public final SettingsManager settingsManager;
    public final SyncBackupViewModel stateHolder;
    public final SettingsActions settingsActions;
    public final State state = new State();
    public final Actions actions = new Actions();
    public final Host host = new Host();
    public final Navigator navigator = new Navigator();
    public final Choices choices = new Choices();

    public PersonalDataViewModel(AccountStatus accountStatus, FragmentTransactions transactions,
            SettingsManager settingsManager, SyncBackupViewModel stateHolder, SettingsActions settingsActions) {
        this.accountStatus = accountStatus;
        this.transactions = transactions;
        this.settingsManager = settingsManager;
        this.stateHolder = stateHolder;
        this.settingsActions = settingsActions;
    }

    @Override
    public void onSearch() {
        settingsActions.openSearch();
    }
}
