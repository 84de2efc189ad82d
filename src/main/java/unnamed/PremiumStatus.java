package unnamed;

import java.util.Date;

/**
 * What the subscription status screen shows of the user's premium subscription. state: 0
 * canceled, 1 paused, 2 active (changed in Google Play), 3 active (changed on desktop).
 * Null dates are not shown.
 */
public final class PremiumStatus {
    public final Date startDate;
    public final Date renewalDate;
    public final boolean handledByGooglePlay;
    public final boolean manageable;
    public final boolean loading;
    public final int state;
    public final SubscriptionPeriod period;
    public final String currencyCode;
    public final double price;

    public PremiumStatus(Date startDate, Date renewalDate, boolean handledByGooglePlay, boolean manageable,
            boolean loading, int state, SubscriptionPeriod period, String currencyCode, double price) {
        this.startDate = startDate;
        this.renewalDate = renewalDate;
        this.handledByGooglePlay = handledByGooglePlay;
        this.manageable = manageable;
        this.loading = loading;
        this.state = state;
        this.period = period;
        this.currencyCode = currencyCode;
        this.price = price;
    }
}
