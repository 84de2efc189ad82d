package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The account details page, as AppFragmentFactory builds it: the signed-in account's screen,
 * reading the account from the account manager it is given.
 */
public final class AccountDetailsFragment extends Fragment {
    public final AccountManager2 accountManager;

    public AccountDetailsFragment(AccountManager2 accountManager) {
        this.accountManager = accountManager;
    }
}
