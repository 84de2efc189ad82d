package unnamed;

/**
 * A card network as a payment channel names it (CardRecord.Details): its identifier is the key the
 * network's localized name is looked up by (CreditCardSection).
 */
public final class NetworkInfo {
    public final String identifier;

    public NetworkInfo(String identifier) {
        this.identifier = identifier;
    }
}
