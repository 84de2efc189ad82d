package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The account state the main menu's promotion header shows (signed out, signed in, syncing ...):
 * the menu observes it and binds each new state into its header.
 */
public final class PromoStateData extends MutableLiveData<AccountState> {
    /** The state shown now (null before the first one is set). */
    public AccountState current() {
        return getValue();
    }
}
