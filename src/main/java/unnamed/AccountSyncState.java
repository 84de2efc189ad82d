package unnamed;

/**
 * The account's sync state that the sync screens and listeners share (AppFragmentFactory's
 * accountSyncStateProvider; CallbackDispatcher2 and ResultRouter kind 12 hand it to state actions
 * and listeners).
 */
public class AccountSyncState {
    /** The state before anything is known. */
    public static final int DEFAULT_STATE = 0;

    /** The account's preferences (a LazyPreferences; TokenSyncListener reads the acknowledged tokens there). */
    public Object preferences;
    /** The tokens already handed on, so each is dispatched once. */
    public final java.util.Set<String> seenTokens = new java.util.HashSet<>();
    public SignInState signInState = SignInState.SIGNED_OUT;
    /** Where new tokens are dispatched (an ActionDispatcher). */
    public Object actionDispatcher;
    /** The tokens in their last known order; null before the first pass. */
    public Iterable<String> tokenOrder;

    /** A token not seen before has arrived; nothing more to do here. */
    public void onNewToken() {
    }

    /** The tokens' order changed (tokenOrder holds it); nothing more to do here. */
    public void notifyTokenOrderChanged() {
    }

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
