/*
 * Inflates a plan-selection layout into a ViewStub and keeps references to its four plan views,
 * its loading and content views, and the call-to-action button the caller supplies. Construction
 * also prepares the trial information text, turning tagged parts of the string into a link span
 * and a bold span. Subclasses decide how a plan is selected and how a plan entry is shown in a
 * plan view.
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.browser.operb.R;
import com.opera.android.custom_views.GradientButton;

/**
 * This view controller displays plans for premium subscription.
 */
public abstract class PlansView {

    public interface Listener {
    }

    @NonNull
    public final View yearlyPlanView;

    @NonNull
    public final View halfYearPlanView;

    @NonNull
    public final View quarterlyPlanView;

    @NonNull
    public final View monthlyPlanView;

    @NonNull
    public final GradientButton ctaButton;

    @NonNull
    public final Listener listener;
    @NonNull
    public final View plansContentView;
    @NonNull
    public final View loadingView;

    public PlansView(@LayoutRes int layout, @NonNull ViewStub stub, @NonNull GradientButton cta,
                     @NonNull PlansListener listener) {

        // The layout must be set before inflate, because inflate replaces the stub with that
        // layout. Every lookup below searches the inflated view.
        stub.setLayoutResource(layout);
        View view = stub.inflate();

        yearlyPlanView = UiUtils.findViewByIdNoRecycle(view, R.id.yearly_plan);
        halfYearPlanView = UiUtils.findViewByIdNoRecycle(view, R.id.half_year_plan);
        quarterlyPlanView = UiUtils.findViewByIdNoRecycle(view, R.id.quarterly_plan);
        monthlyPlanView = UiUtils.findViewByIdNoRecycle(view, R.id.monthly_plan);
        loadingView = UiUtils.findViewByIdNoRecycle(view, R.id.loading);
        plansContentView = UiUtils.findViewByIdNoRecycle(view, R.id.plans_content);

        this.ctaButton = cta;
        this.listener = listener;

        ViewUtils.applyThemeAndNotify(loadingView, new ThemeApplier3());

        TextView tvTrialInformation = (TextView) UiUtils.findViewByIdNoRecycle(view, R.id.trial_information);
        // The <terms>…</terms> part of the trial string becomes a span from
        // LegalLinkClickListener, and <bold>…</bold> becomes a bold span.
        LinkTextFormatter.Link arg = new LinkTextFormatter.Link(
                new LegalLinkClickListener(3,
                        tvTrialInformation, null), "<terms>", "</terms>");
        LinkTextFormatter.Link arg2 = new LinkTextFormatter.Link(
                new StyleSpan(android.graphics.Typeface.BOLD),
                "<bold>", "</bold>");
        SpannableString ss = LinkTextFormatter.format(tvTrialInformation.getContext().getString(R.string.vpn_pro_new_onboarding_trial_information), new LinkTextFormatter.Link[] {arg, arg2});
        tvTrialInformation.setMovementMethod(new TextLinkUtils.LinkMovementHandler());
        tvTrialInformation.setText(ss, TextView.BufferType.SPANNABLE);

    }

    @NonNull
    public View getVisiblePlanView() {
        // Checks yearly, half-year, quarterly, then monthly, and returns the first visible one. If
        // none is visible it still returns monthlyPlanView, so the result is never null.
        if (yearlyPlanView.getVisibility() == View.VISIBLE) {
            return yearlyPlanView;
        }
        if (halfYearPlanView.getVisibility() == View.VISIBLE) {
            return halfYearPlanView;
        }
        if (quarterlyPlanView.getVisibility() == View.VISIBLE) {
            return quarterlyPlanView;
        }
        if (monthlyPlanView.getVisibility() == View.VISIBLE) {
            return monthlyPlanView;
        }
        return monthlyPlanView;
    }

    public abstract void selectPlan(@Nullable View planView);

    public abstract void updatePlan(@NonNull View planView, @NonNull PlanList.Entry plan, float appearance);

}
