/*
 * Routes account state callbacks to the subscription info page's account status view: no-account
 * and anonymous states write a fixed label, an error writes the failure's message, and an empty
 * state leaves the current status text as it is.
 */
package unnamed;

import com.opera.android.premium.ui.SubscriptionInfoPage;

public final class AccountStateListener implements AccountState.Listener {
    public final SubscriptionInfoPage page;

    public AccountStateListener(SubscriptionInfoPage subscriptionInfoPage) {
        this.page = subscriptionInfoPage;
    }

    @Override
    public void onNoAccount(AccountState.NoAccount noAccount) {
        this.page.views.accountStatus.setStatus("No account");
    }

    @Override
    public void onError(AccountState.Failure failure) {
        this.page.views.accountStatus.setStatus(failure.message);
    }

    @Override
    public void onAnonymousAccount(AccountState.Anonymous anonymous) {
        this.page.views.accountStatus.setStatus("Anonymous account");
    }

    @Override
    public void onEmpty(AccountState.Empty empty) {
    }
}
