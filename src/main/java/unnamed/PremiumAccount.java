package unnamed;

/** The account premium status is kept for (PremiumStatusManager compares accounts by identity). */
public final class PremiumAccount {
    public PremiumAccount() {
    }
}
