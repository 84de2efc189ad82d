package unnamed;

/**
 * Keeps the premium status of the current account (ChangeDispatcher kind 3: a switch of account
 * clears the stored status, drops the request in flight and refreshes).
 */
public abstract class PremiumStatusManager {
    public PremiumAccount account;
    public final PremiumStorage storage;
    public PendingRequest pendingRequest;

    public PremiumStatusManager(PremiumStorage storage) {
        this.storage = storage;
    }

    /** Asks for the current account's status again. */
    public abstract void refresh();

    /** A status request in flight; a cancelled one's answer is dropped. */
    public static final class PendingRequest {
        public boolean cancelled;
    }
}
