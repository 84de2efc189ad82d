package unnamed;

import java.util.regex.Pattern;

/**
 * Makes a value on first use (a LazyValue's producer), by kind. Kind 2: the pattern of the booking
 * site's affiliate URLs (BookingAffiliateTracker).
 */
public final class IndexedSupplier implements Producer<Object> {
    public final int kind;

    public IndexedSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 2:
                // A page of a "booking" host (any top-level domain) whose query has an "aid".
                return Pattern.compile("^https?://([^/?#]+\\.)?booking\\.[^./?#]+(/[^?#]*)?\\?([^#]*&)?aid=[^&#]*.*$");
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
