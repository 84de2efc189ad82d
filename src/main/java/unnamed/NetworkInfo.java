package unnamed;

/**
 * An amount as a payment request gives it (CardRecord.Details, the total a card network's modifier
 * sets): its currency code and its value (identifier). CreditCardSection shows the value formatted
 * by the currency's formatter (PaymentData.networkResolver, a LocaleFormatCache) beside each card
 * of a network the modifier covers.
 */
public final class NetworkInfo {
    /** The ISO 4217 currency code; the formatter cache's key. */
    public final String currency;
    /** The amount's value, as the page wrote it. */
    public final String identifier;

    public NetworkInfo(String currency, String identifier) {
        this.currency = currency;
        this.identifier = identifier;
    }
}
