package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The plan rows of the subscription sheet: six months (half_year_plan), monthly, the extra plan
 * (quarterly_plan) and yearly, in the order the sheet finds them.
 */
public final class SubscriptionPlansBinding implements ViewBinding {
    public final LinearLayout root;
    public final ProductCardBinding sixMonthPlan;
    public final ProductCardBinding monthlyPlan;
    public final ProductCardBinding extraPlan;
    public final ProductCardBinding yearlyPlan;

    public SubscriptionPlansBinding(LinearLayout root, ProductCardBinding sixMonthPlan, ProductCardBinding monthlyPlan,
            ProductCardBinding extraPlan, ProductCardBinding yearlyPlan) {
        this.root = root;
        this.sixMonthPlan = sixMonthPlan;
        this.monthlyPlan = monthlyPlan;
        this.extraPlan = extraPlan;
        this.yearlyPlan = yearlyPlan;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
