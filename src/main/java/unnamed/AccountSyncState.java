package unnamed;

/**
 * The account's sync state that the sync screens and listeners share (AppFragmentFactory's
 * accountSyncStateProvider; CallbackDispatcher2 and ResultRouter kind 12 hand it to state actions
 * and listeners).
 */
public class AccountSyncState {
    /** The state before anything is known. */
    public static final int DEFAULT_STATE = 0;

    /** A subscription price change the user is told about (PriceChangeDialogHelper). */
    public static final class PriceChange {
        /** When the change takes effect, in milliseconds. */
        public final long changeTime;
        /** The subscription's store details (its manage link); null when not known. */
        public SubscriptionDetails details;

        public PriceChange(long changeTime) {
            this.changeTime = changeTime;
        }
    }
}
