package unnamed;

/**
 * The premium purchase page, as VpnSettingsFragment.openPremiumPurchase and the VPN location list
 * (ItemClickHandler kind 5) open it through a FragmentRequest: the premium screen its
 * PremiumPurchaseController drives.
 */
public class PremiumPurchaseFragment extends PremiumFragment {
}
