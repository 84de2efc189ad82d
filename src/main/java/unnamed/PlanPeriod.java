package unnamed;

import com.browser.operb.R;

/**
 * The billing periods of the premium plans, by the plan card's product id (as
 * SubscriptionPlanSelector.findPlan picks the cards), with the price labels the plan picker shows:
 * the price per period and the price spread per month.
 */
public enum PlanPeriod {
    YEARLY("premium_stable_1year", R.string.subscription_price_1_year_label, R.string.subscription_price_per_month_yearly),
    HALF_YEAR("premium_stable_6month", R.string.subscription_price_half_year_label, R.string.subscription_price_per_month_half_year),
    QUARTERLY("", R.string.subscription_price_quarterly_label, R.string.subscription_price_per_month_quarterly),
    MONTHLY("premium_stable_monthly", R.string.subscription_price_monthly_label, R.string.subscription_price_per_month_monthly);

    public final String id;
    public final int priceTextRes;
    public final int monthlyPriceTextRes;

    PlanPeriod(String id, int priceTextRes, int monthlyPriceTextRes) {
        this.id = id;
        this.priceTextRes = priceTextRes;
        this.monthlyPriceTextRes = monthlyPriceTextRes;
    }
}
