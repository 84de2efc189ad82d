package unnamed;

/**
 * The payment channel that a set of card networks is paid through (PaymentData.Index.record):
 * its details name the network, whose localized name the card list shows.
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
