package unnamed;

/**
 * Follows the user's premium status for the premium screens (AccountPremiumFragment,
 * PremiumPurchaseFragment get it from the activity).
 */
public final class PremiumStatusTracker {
}
