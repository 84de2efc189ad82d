/*
 * An onboarding page tied to an account manager. It takes its illustration from a theme attribute
 * and adjusts the title and image margins once the view holder is bound. On the primary action it
 * logs an event and opens OnboardingNavigator with the stored manager, null and false, under the
 * fixed fragment tag it reports.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingImageView;

public final class AccountOnboardingFragment extends PremiumOnboardingPage implements TagProvider {
    public final AccountManager2 navigator;

    public AccountOnboardingFragment(FragmentHost fragmentHost, AccountManager2 accountManager2) {
        super(fragmentHost);
        this.navigator = accountManager2;
    }

    @Override
    public final String getFragmentTag() {
        return "base-account-onboarding-fragment";
    }

    @Override
    public final Drawable createIcon(Context context) {
        return ThemeAttributes2.resolveDrawable(context, R.attr.createAccountIllustration);
    }

    @Override
    public final void onViewBound() {
    }

    @Override
    public final void onBindingReady(OnboardingViewHolder onboardingViewHolder) {
        TextView textView = onboardingViewHolder.title;
        Resources resources = textView.getResources();
        // Both title margins come from dimension resources, so spacing follows the layout's
        // dimens; the image below only gets a top margin.
        ViewUtils.setVerticalMargins(textView, resources.getDimensionPixelSize(R.dimen.account_onboarding_title_top_margin), resources.getDimensionPixelSize(R.dimen.account_onboarding_title_bottom_margin));
        StylingImageView stylingImageView = onboardingViewHolder.image;
        ViewUtils.setTopMargin(stylingImageView, stylingImageView.getResources().getDimensionPixelSize(R.dimen.account_onboarding_image_top_margin));
    }

    @Override
    public final void onPrimaryClick() {
        accountHelper.logEvent(3, 6);
        // requireActivity throws IllegalStateException if the page is not attached, so this click
        // must arrive while the page is on screen.
        OnboardingNavigator.open(requireActivity().getSupportFragmentManager(), this.navigator, null, false);
    }
}
