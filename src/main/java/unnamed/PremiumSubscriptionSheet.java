/*
 * Bottom sheet that lets the user pick a premium subscription plan and then start a purchase or
 * plan change through the host controller. onCreateView inflates the layout and builds the view
 * bindings and the plan selector. onViewCreated observes the view model's plan list, and render
 * draws each list into up to four plan cards and then restores a selection. Selection changes go
 * through updateSubmitState, which stores the chosen SKU and gates the button, and a successful
 * billing outcome refreshes the host and closes the sheet. binding and presenter exist only
 * between onCreateView and onDestroyView.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android._billingclient.api.SkuDetails;
import com.browser.operb.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.opera.android.billing.BillingOutcome;

import java.text.NumberFormat;

public final class PremiumSubscriptionSheet extends BottomSheetDialogFragment
        implements SubscriptionPlanSelector.SelectionListener, PlanList.Listener,
                BillingOutcome.OutcomeListener {

    /**
     * Mode 0 is the resubscribe mode, in which the button stays enabled whatever plan is selected.
     */
    public static final int DEFAULT_MODE = 0;

    public final PlanSelectionViewModel viewModel;
    public final Controller host;
    public final PremiumAnalytics analytics;
    public final int mode;
    /**
     * SKU of the plan the user already holds, read once at construction; it is null when there is
     * no subscription or the subscription has no plan.
     */
    public final String currentSku;
    /**
     * Last SKU passed to updateSubmitState; while it is null, clicking the button does nothing.
     */
    public String selectedSku;
    public PremiumChooseSubscriptionSheetBinding binding;
    public SubscriptionPlanSelector presenter;

    public PremiumSubscriptionSheet(
            Controller host, PlanSelectionViewModel viewModel, PremiumAnalytics analytics, int mode) {
        this.host = host;
        this.viewModel = viewModel;
        var currentSubscription = host.premiumState.subscription;
        this.currentSku = currentSubscription != null && currentSubscription.plan != null
                ? currentSubscription.plan.key
                : null;
        this.analytics = analytics;
        this.mode = mode;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the sheet's root gets no layout params from a container.
        View view = inflater.inflate(R.layout.premium_choose_subscription_sheet, null, false);
        // Each child is looked up in turn so that the first missing id can be reported.
        int missingId = R.id.change_plan_button;
        MaterialButton button = (MaterialButton) ViewUtil.findChildViewById(view, R.id.change_plan_button);
        if (button != null) {
            missingId = R.id.subscription_plans;
            View plansView = ViewUtil.findChildViewById(view, R.id.subscription_plans);
            if (plansView != null) {
                // Tracks the id being looked up inside the plans container, so the error names the
                // first plan card that is absent.
                int missingPlanId = R.id.half_year_plan;
                View halfYearView = ViewUtil.findChildViewById(plansView, R.id.half_year_plan);
                if (halfYearView != null) {
                    ProductCardBinding halfYearPlan = ProductCardBinding.bind(halfYearView);
                    missingPlanId = R.id.monthly_plan;
                    View monthlyView = ViewUtil.findChildViewById(plansView, R.id.monthly_plan);
                    if (monthlyView != null) {
                        ProductCardBinding monthlyPlan = ProductCardBinding.bind(monthlyView);
                        missingPlanId = R.id.quarterly_plan;
                        View quarterlyView = ViewUtil.findChildViewById(plansView, R.id.quarterly_plan);
                        if (quarterlyView != null) {
                            ProductCardBinding quarterlyPlan = ProductCardBinding.bind(quarterlyView);
                            missingPlanId = R.id.yearly_plan;
                            View yearlyView = ViewUtil.findChildViewById(plansView, R.id.yearly_plan);
                            if (yearlyView != null) {
                                ProductCardBinding yearlyPlan = ProductCardBinding.bind(yearlyView);
                                SubscriptionPlansBinding plans = new SubscriptionPlansBinding(
                                        (LinearLayout) plansView, halfYearPlan, monthlyPlan, quarterlyPlan, yearlyPlan);
                                binding = new PremiumChooseSubscriptionSheetBinding((LinearLayout) view, button, plans);
                                presenter = new SubscriptionPlanSelector(plans, this);
                                return binding.root;
                            }
                        }
                    }
                }
                // Reached when any of the four plan cards is missing; the message names the first
                // one not found.
                String resourceName = plansView.getResources().getResourceName(missingPlanId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Reached when the button or the plans container itself is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references; any use of binding or presenter after this point throws.
        presenter = null;
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Observing with the view lifecycle owner stops render calls once the view is destroyed,
        // which matches the nulling in onDestroyView.
        viewModel.plans.observe(getViewLifecycleOwner(), this::render);
        ((MaterialButton) binding.button).setText(
                switch (mode) {
                    case 0 -> R.string.resubscribe_button;
                    case 1 -> R.string.change_plan_button;
                    default -> 0;
                });
        ((MaterialButton) binding.button).setOnClickListener(view1 -> {
            if (selectedSku != null) {
                host.startPurchase(this, selectedSku);
            }
        });
    }

    @Override
    public void onSuccess() {
        // Host state is reloaded before the sheet closes after a completed purchase.
        host.refresh();
        dismiss();
    }

    @Override
    public void onFailure() {}
    @Override
    public void onCancelled() {}

    @Override
    public void onPending() {}

    @Override
    public void onPlansLoading() {}

    /**
     * Stores the selection and sets the button state. Outside mode 0, choosing the plan already
     * held (selectedSku equal to currentSku) or having no selection disables the button.
     */
    public void updateSubmitState(String selectedSku) {
        this.selectedSku = selectedSku;
        // Resubscribing is always possible; changing plans needs a different plan.
        ((MaterialButton) binding.button).setEnabled(
                mode == 0 || (selectedSku != null && !selectedSku.equals(currentSku)));
    }

    @Override
    public void render(PlanList model) {
        SubscriptionPlanSelector presenter = this.presenter;
        SubscriptionPlansBinding plans = presenter.plans;
        // All four cards are hidden first, so only the periods present in the model become visible
        // again; a null model leaves every card hidden.
        plans.yearlyPlan.root.setVisibility(View.GONE);
        plans.sixMonthPlan.root.setVisibility(View.GONE);
        plans.extraPlan.root.setVisibility(View.GONE);
        plans.monthlyPlan.root.setVisibility(View.GONE);
        if (model != null) {
            ReadOnlyListIterator iterator = model.entries.listIterator(0);
            while (iterator.hasNext()) {
                PlanList.Entry entry = (PlanList.Entry) iterator.next();
                // Each entry is matched to its card by the id of its period.
                ProductCardBinding item = presenter.findPlan(entry.period.id);
                float monthlyPrice = entry.monthlyPrice;
                // Saving compared with the most expensive monthly price.
                float discount = 1.0F - monthlyPrice / model.maxMonthlyPrice;
                SkuDetails skuDetails = entry.product.skuDetails;
                item.root.setTag(R.id.subscription_plan_tag, entry);
                item.root.setVisibility(View.VISIBLE);
                TextView priceText = item.fullPrice;
                priceText.setVisibility(View.VISIBLE);
                Resources resources = priceText.getResources();
                PlanPeriod period = entry.period;
                // The full price string from the SKU details is inserted into the period's price
                // template.
                priceText.setText(resources.getString(period.priceTextRes, skuDetails.b.optString("price")));
                TextView monthlyPriceText = item.monthlyPrice;
                monthlyPriceText.setVisibility(View.VISIBLE);
                Resources monthlyResources = monthlyPriceText.getResources();
                Object[] formatArgs = {SubscriptionPlanSelector.formatPrice(skuDetails.c(), monthlyPrice)};
                monthlyPriceText.setText(monthlyResources.getString(period.monthlyPriceTextRes, formatArgs));
                TextView discountText = item.discount;
                // Savings of 1% or less get an empty label; continue skips the percentage
                // formatting. For example, a monthly price of 5.00 against a maximum of 10.00
                // gives a discount of 0.5.
                if (discount <= 0.01F) {
                    discountText.setText("");
                    continue;
                }
                // Negated so the label reads as a reduction: 0.5 formats as -50%.
                discountText.setText(NumberFormat.getPercentInstance().format(-discount));
            }
        }
        // Keeps the user's earlier choice across re-renders; if that selection fails, the plan
        // already held is selected instead.
        if (!this.presenter.selectPlanById(selectedSku)) {
            this.presenter.selectPlanById(currentSku);
        }
    }
}
