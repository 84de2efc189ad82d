package unnamed;

/**
 * What a payment request's modifier sets for a set of card networks (PaymentData.Index.record):
 * its details hold the total amount (networkInfo), which the card list shows formatted beside each
 * card of those networks.
 */
public final class CardRecord {
    public final Details details;

    public CardRecord(Details details) {
        this.details = details;
    }

    public static final class Details {
        public final NetworkInfo networkInfo;

        public Details(NetworkInfo networkInfo) {
            this.networkInfo = networkInfo;
        }
    }
}
