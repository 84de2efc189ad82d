package unnamed;

/**
 * The screen a PremiumPurchaseController drives. The controller reaches the screen's own members
 * through the PremiumFragment that implements this.
 */
public interface PurchaseView {
}
