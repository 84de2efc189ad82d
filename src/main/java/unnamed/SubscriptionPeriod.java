package unnamed;

/**
 * A subscription's billing period in years and months. Its type picks the price labels: 0 one
 * year, 1 half a year, 2 a quarter, 3 a month, -1 any other length.
 */
public final class SubscriptionPeriod {
    public final int years;
    public final int months;

    public SubscriptionPeriod(int years, int months) {
        this.years = years;
        this.months = months;
    }

    public int getType() {
        switch (years * 12 + months) {
            case 12:
                return 0;
            case 6:
                return 1;
            case 3:
                return 2;
            case 1:
                return 3;
            default:
                return -1;
        }
    }
}
