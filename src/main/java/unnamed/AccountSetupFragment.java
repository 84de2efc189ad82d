package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.browser.operb.R;

public final class AccountSetupFragment extends PremiumOnboardingPage implements TagProvider {
    public AccountSetupFragment(FragmentHost host) {
        super(host, 0);
    }

    @Override
    public final String getFragmentTag() {
        return "base-account-onboarding-fragment";
    }

    @Override
    public final Drawable createIcon(Context context) {
        return ThemeUtils.resolveDrawable(context, R.attr.createAccountIllustration);
    }

    @Override
    public final void onViewBound() {
    }

    @Override
    public final void onBindingReady(OnboardingViewHolder holder) {
        // The margins are read from dimension resources, so they follow the current configuration.
        Resources resources = holder.title.getResources();
        ViewUtils.setVerticalMargins(holder.title,
                resources.getDimensionPixelSize(R.dimen.account_onboarding_title_top_margin),
                resources.getDimensionPixelSize(R.dimen.account_onboarding_title_bottom_margin));

        ViewUtils.setTopMargin(holder.image,
                holder.image.getResources().getDimensionPixelSize(R.dimen.account_onboarding_image_top_margin));
    }

    @Override
    public final void onPrimaryClick() {
        // The event is tracked before navigating. Primary and secondary clicks differ only in the
        // event code and in the second argument to navigate.
        accountHelper.logEvent(2, 4);
        OnboardingNavigator.navigate(requireActivity().getSupportFragmentManager(), false, false);
    }

    @Override
    public final void onSecondaryClick() {
        accountHelper.logEvent(2, 5);
        OnboardingNavigator.navigate(requireActivity().getSupportFragmentManager(), true, false);
    }
}
