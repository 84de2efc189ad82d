package unnamed;

import java.util.function.Supplier;

/**
 * The premium purchase controller as the plan sheet (PremiumSubscriptionSheet), the purchase steps
 * (PurchaseManager.Request, SwitchCallback5 kind 12) and the theme outcome (DispatchCallback9 kind 9)
 * use it: the current premium state, whether a purchase is under way and the purchase waiting to be
 * made. Its state is read from the source it is given, again at each refresh().
 */
public final class Controller {
    /** A subscription plan, by its product key (the sku bought). */
    public static final class Plan {
        public final String key;

        public Plan(String key) {
            this.key = key;
        }
    }

    /** The subscription held; its plan may be unknown (null). */
    public static final class ActiveSubscription {
        public final Plan plan;

        public ActiveSubscription(Plan plan) {
            this.plan = plan;
        }
    }

    /** The premium state: the subscription held, or null for none. */
    public static final class State {
        public final ActiveSubscription subscription;

        public State(ActiveSubscription subscription) {
            this.subscription = subscription;
        }
    }

    /** A purchase asked for: the plan's sku and the sheet that asked (told the outcome). */
    public static final class PendingPurchase {
        public final PremiumSubscriptionSheet sheet;
        public final String sku;

        public PendingPurchase(PremiumSubscriptionSheet sheet, String sku) {
            this.sheet = sheet;
            this.sku = sku;
        }
    }

    public final Supplier<State> stateSource;
    public State premiumState;
    public boolean busy;
    public PendingPurchase pendingPurchase;

    public Controller(Supplier<State> stateSource) {
        this.stateSource = stateSource;
        this.premiumState = stateSource.get();
    }

    /** Asks for the purchase of sku; ignored while another purchase is under way. */
    public void startPurchase(PremiumSubscriptionSheet sheet, String sku) {
        if (busy) {
            return;
        }
        busy = true;
        pendingPurchase = new PendingPurchase(sheet, sku);
    }

    /** Reads the premium state again from its source. */
    public void refresh() {
        premiumState = stateSource.get();
    }
}
