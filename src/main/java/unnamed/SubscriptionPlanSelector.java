/*
 * Keeps four plan cards (yearly, six-month, extra, monthly) as a single-choice group. A click on a
 * card's root, or a call with a plan id, checks that card, unchecks the other three and passes the
 * chosen product id to the listener. The constructor attaches theme callbacks to each card's
 * discount, root and image views and makes this object the click listener for each root.
 * formatPrice is a separate helper that formats an amount in a given currency.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.browser.operb.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;
import java.util.Map;

public final class SubscriptionPlanSelector implements View.OnClickListener {
    public final SelectionListener listener;
    public final SubscriptionPlansBinding plans;

    /**
     * selectPlan casts the listener to PremiumSubscriptionSheet, so any other implementation
     * passed in would throw ClassCastException on the first selection.
     */
    public interface SelectionListener {
    }

    public SubscriptionPlanSelector(SubscriptionPlansBinding plans, SelectionListener listener) {
        this.plans = plans;
        this.listener = listener;
        List<ProductCardBinding> cards = Arrays.asList(plans.yearlyPlan, plans.sixMonthPlan, plans.extraPlan, plans.monthlyPlan);
        for (ProductCardBinding it : cards) {
            // Router index 4 sets the discount background drawable whenever the theme is applied.
            ViewLayoutUtils.applyThemeAndNotify(it.discount, new ViewActionRouter(this, 4));
            ViewThemeRouter themeRouter = new ViewThemeRouter(this, 4);
            View view = it.root;
            ViewLayoutUtils.applyThemeAndNotify(view, themeRouter);
            ThemeListenerRouter listenerRouter = new ThemeListenerRouter(this, 8);
            ViewLayoutUtils.applyThemeAndNotify(it.imageView, listenerRouter);
            view.setOnClickListener(this);
        }
    }

    /**
     * Uses the default locale's currency format and swaps in the given currency. For example, with
     * a US default locale, ("EUR", 4.99) gives "€4.99". Currency.getInstance throws
     * IllegalArgumentException for an unknown code.
     */
    public static String formatPrice(String currencyCode, double amount) {
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
        if (numberFormat instanceof DecimalFormat) {
            ((DecimalFormat) numberFormat).setCurrency(Currency.getInstance(currencyCode));
        }
        return numberFormat.format(amount);
    }

    /**
     * Maps a plan id to its card; any id outside the ones checked here throws
     * IllegalArgumentException.
     */
    public final ProductCardBinding findPlan(String planId) {
        Map<String, TokenRegistry> registry = TokenRegistry.byName;
        if (planId.equals("premium_stable_1year")) {
            return this.plans.yearlyPlan;
        }
        if (planId.equals("premium_stable_6month")) {
            return this.plans.sixMonthPlan;
        }
        if (planId.equals("")) {
            return this.plans.extraPlan;
        }
        if (planId.equals("premium_stable_monthly")) {
            return this.plans.monthlyPlan;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Sets the selected state on the root and the discount view. The discount is hidden when its
     * text is empty and shown otherwise, and the check icon appears only on a checked card.
     */
    public static void setPlanChecked(ProductCardBinding plan, boolean checked) {
        plan.root.setSelected(checked);
        TextView textView = plan.discount;
        textView.setSelected(checked);
        textView.setVisibility(TextUtils.isEmpty(textView.getText()) ? 8 : 0);
        ImageView imageView = plan.imageView;
        if (checked) {
            imageView.setImageResource(R.drawable.ic_material_check_20dp);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    /**
     * Unchecks every card other than v, then checks v. For example, choosing the monthly card
     * unchecks the yearly, six-month and extra cards. A card with no plan tag on its root reports
     * a null id to the listener.
     */
    public final void selectPlan(ProductCardBinding v) {
        SubscriptionPlansBinding plans = this.plans;
        if (v != plans.yearlyPlan) {
            setPlanChecked(plans.yearlyPlan, false);
        }
        if (v != plans.sixMonthPlan) {
            setPlanChecked(plans.sixMonthPlan, false);
        }
        if (v != plans.extraPlan) {
            setPlanChecked(plans.extraPlan, false);
        }
        if (v != plans.monthlyPlan) {
            setPlanChecked(plans.monthlyPlan, false);
        }
        setPlanChecked(v, true);
        PlanList.Entry subscriptionPlan = (PlanList.Entry) v.root.getTag(R.id.subscription_plan_tag);
        String plan = subscriptionPlan == null ? null : subscriptionPlan.product.id;
        ((PremiumSubscriptionSheet) this.listener).updateSubmitState(plan);
    }

    /**
     * Returns false for a null id, or for a card that is not visible, without changing the
     * selection; an unknown id throws from findPlan.
     */
    public final boolean selectPlanById(String planId) {
        boolean visible = false;
        if (planId != null) {
            if (findPlan(planId).root.getVisibility() == 0) {
                visible = true;
            }
            if (visible) {
                selectPlan(findPlan(planId));
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * The clicked view is matched against each card root in turn; a view that is none of them is
     * ignored.
     */
    @Override
    public final void onClick(View v) {
        SubscriptionPlansBinding plans = this.plans;
        if (v.equals(plans.yearlyPlan.root)) {
            selectPlan(plans.yearlyPlan);
        } else if (v.equals(plans.sixMonthPlan.root)) {
            selectPlan(plans.sixMonthPlan);
        } else if (v.equals(plans.extraPlan.root)) {
            selectPlan(plans.extraPlan);
        } else if (v.equals(plans.monthlyPlan.root)) {
            selectPlan(plans.monthlyPlan);
        }
    }
}
