package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The plan rows of the subscription sheet: six months (half_year_plan), monthly, the extra plan
 * (quarterly_plan) and yearly, in the order the sheet finds them.
 */
public final class SubscriptionPlansBinding implements ViewBinding {
    public final LinearLayout root;
    public final PlanItemBinding sixMonthPlan;
    public final PlanItemBinding monthlyPlan;
    public final PlanItemBinding extraPlan;
    public final PlanItemBinding yearlyPlan;

    public SubscriptionPlansBinding(LinearLayout root, PlanItemBinding sixMonthPlan, PlanItemBinding monthlyPlan,
            PlanItemBinding extraPlan, PlanItemBinding yearlyPlan) {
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
