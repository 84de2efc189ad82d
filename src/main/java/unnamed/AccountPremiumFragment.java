package unnamed;

import androidx.fragment.app.Fragment;

import com.opera.android.billing.BillingApi;
import com.opera.android.ui.DialogQueue;

/**
 * The account's premium page, as AppFragmentFactory builds it: the premium status of the signed-in
 * account, its purchase through billing and the VPN state that premium unlocks.
 */
public final class AccountPremiumFragment extends Fragment {
    public final FragmentHost fragmentHost;
    public final PremiumSettingsStore premiumSettings;
    public final DialogQueue dialogQueue;
    public final AccountManager2 accountManager;
    public final ProfileSyncController profileSync;
    public final PremiumStatusTracker premiumStatus;
    public final BillingApi billing;
    public final AccountSyncState accountSyncState;
    public final VpnStateSource vpnState;

    public AccountPremiumFragment(FragmentHost fragmentHost, PremiumSettingsStore premiumSettings, DialogQueue dialogQueue, AccountManager2 accountManager, ProfileSyncController profileSync, PremiumStatusTracker premiumStatus, BillingApi billing, AccountSyncState accountSyncState, VpnStateSource vpnState) {
        this.fragmentHost = fragmentHost;
        this.premiumSettings = premiumSettings;
        this.dialogQueue = dialogQueue;
        this.accountManager = accountManager;
        this.profileSync = profileSync;
        this.premiumStatus = premiumStatus;
        this.billing = billing;
        this.accountSyncState = accountSyncState;
        this.vpnState = vpnState;
    }
}
