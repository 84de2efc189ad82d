package unnamed;

/**
 * The premium purchase page, as VpnSettingsFragment.openPremiumPurchase and the VPN location list
 * (ItemClickHandler kind 5) open it through a FragmentRequest: the premium screen its
 * PremiumPurchaseController drives.
 */
public class PremiumPurchaseFragment extends PremiumFragment {
    public final com.opera.android.billing.BillingApi billing;
    public final ProfileSyncController profileSync;
    public final com.opera.android.ui.DialogQueue dialogQueue;
    public final PremiumStatusTracker premiumStatus;
    public final AccountSyncState accountSyncState;
    public final Reporter reporter;

    /** AppFragmentFactory's form: the purchase's billing, the account state and the reporter. */
    public PremiumPurchaseFragment(com.opera.android.billing.BillingApi billing, ProfileSyncController profileSync, com.opera.android.ui.DialogQueue dialogQueue, PremiumStatusTracker premiumStatus, AccountSyncState accountSyncState, Reporter reporter) {
        this.billing = billing;
        this.profileSync = profileSync;
        this.dialogQueue = dialogQueue;
        this.premiumStatus = premiumStatus;
        this.accountSyncState = accountSyncState;
        this.reporter = reporter;
    }
}
