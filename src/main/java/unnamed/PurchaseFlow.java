package unnamed;

/**
 * A purchase in progress: it holds the handler of its pending billing request, which the outcome
 * clears (CallbackDispatcher6 kind 2) before anything else is done with it.
 */
public final class PurchaseFlow {
    /** The handler waiting for the billing outcome, or null when no request is pending. */
    public CallbackDispatcher6 pendingRequest;
}
