/*
 * Onboarding page for a subscription VPN account, built on OnboardingFragment with a fixed title,
 * a message string and the premium_onboarding_buttons layout. The second constructor also passes
 * sign-up and login labels. findButtons binds the layout's two buttons and two spinner containers
 * into binding5, themes both spinners and restores their filled look from primaryFilled and
 * secondaryFilled, then returns the two buttons. popBackStackIfNeeded pops the back stack unless
 * accountHelper.isFlagSet(1) is true.
 */
package unnamed;

import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.browser.operb.R;
import com.opera.android.custom_views.GradientButton;
import com.opera.android.custom_views.SpinnerContainer;

public abstract class PremiumOnboardingPage extends OnboardingFragment {

    public final FragmentHost accountHelper;
    /**
     * Whether the primary spinner shows the primary button's background. findButtons applies this
     * value each time a view is bound.
     */
    public boolean primaryFilled;
    /**
     * Same as primaryFilled, but for the secondary spinner and button.
     */
    public boolean secondaryFilled;
    /**
     * Null until findButtons binds a view, and replaced on every later call.
     */
    public SheetBinding binding5;

    /**
     * Passes the finish message. The other constructor passes the setup message and adds sign-up
     * and login labels.
     */
    public PremiumOnboardingPage(FragmentHost helper) {
        super(R.string.subscription_vpn_account_page_title,
              R.string.subscription_vpn_account_finish_message,
              R.layout.premium_onboarding_buttons);
        this.accountHelper = helper;
    }

    /**
     * The int only selects this constructor and is never read.
     */
    public PremiumOnboardingPage(FragmentHost helper, int ignore) {
        super(R.string.subscription_vpn_account_page_title,
              R.string.subscription_vpn_account_setup_message,
              R.layout.premium_onboarding_buttons,
              R.string.opera_sign_up_title,
              R.string.login_button);
        this.accountHelper = helper;
    }

    @Override
    public final void popBackStackIfNeeded(FragmentManager fm) {
        if (!accountHelper.isFlagSet(1)) {
            // Pops synchronously, so the back stack has already changed when this method returns.
            fm.popBackStackImmediate();
        }
    }

    @Override
    public final Pair<Button, Button> findButtons(View view) {
        // id always holds the view being looked up, so the exception at the end names the first
        // missing view. For example, if only the secondary button is absent, id is
        // R.id.secondary_button when the lookups stop.
        int id = R.id.primary_button;
        GradientButton primaryButton = (GradientButton) ViewBindingUtils.findChildViewById(view, R.id.primary_button);
        if (primaryButton != null) {
            id = R.id.primary_spinner_container;
            SpinnerContainer primarySpinner = (SpinnerContainer) ViewBindingUtils.findChildViewById(view, R.id.primary_spinner_container);
            if (primarySpinner != null) {
                id = R.id.secondary_button;
                GradientButton secondaryButton = (GradientButton) ViewBindingUtils.findChildViewById(view, R.id.secondary_button);
                if (secondaryButton != null) {
                    id = R.id.secondary_spinner_container;
                    SpinnerContainer secondarySpinner = (SpinnerContainer) ViewBindingUtils.findChildViewById(view, R.id.secondary_spinner_container);
                    if (secondarySpinner != null) {
                        // The cast requires the layout's root view to be a LinearLayout.
                        LinearLayout rootView = (LinearLayout) view;
                        this.binding5 = new SheetBinding(rootView, primaryButton, primarySpinner, secondaryButton, secondarySpinner, 3);
                        ViewUtils.applyThemeAndNotify(primarySpinner, new PrimarySpinnerThemeApplier());
                        // Re-applies the stored fill state to the primary spinner
                        boolean fillPrimary = this.primaryFilled = this.primaryFilled;
                        SheetBinding binding = this.binding5;
                        // binding5 was assigned just above, so this check passes here.
                        if (binding != null) {
                            View spinner = binding.primarySpinner;
                            // When filled, the spinner takes the primary button's background
                            // drawable. Otherwise its background is cleared. setFilled records the
                            // same state on the container.
                            if (fillPrimary) {
                                ((SpinnerContainer) spinner).setBackground(((GradientButton) binding.primaryButton).backgroundHelper.drawable);
                                ((SpinnerContainer) this.binding5.primarySpinner).setFilled(true);
                            }
                            else {
                                ((SpinnerContainer) spinner).setBackground(null);
                                ((SpinnerContainer) this.binding5.primarySpinner).setFilled(false);
                            }
                        }

                        // The secondary spinner gets its own theme applier and then the same fill
                        // handling, driven by secondaryFilled.
                        ViewUtils.applyThemeAndNotify((SpinnerContainer) this.binding5.secondarySpinner, new SpinnerThemeApplier());
                        // Re-applies the stored fill state to the secondary spinner
                        boolean fillSecondary = this.secondaryFilled = this.secondaryFilled;
                        SheetBinding secondaryBinding = this.binding5;
                        if (secondaryBinding != null) {
                            View spinner = secondaryBinding.secondarySpinner;
                            if (fillSecondary) {
                                ((SpinnerContainer) spinner).setBackground(((GradientButton) secondaryBinding.secondaryButton).backgroundHelper.drawable);
                                ((SpinnerContainer) this.binding5.secondarySpinner).setFilled(true);
                            }
                            else {
                                ((SpinnerContainer) spinner).setBackground(null);
                                ((SpinnerContainer) this.binding5.secondarySpinner).setFilled(false);
                            }
                        }

                        SheetBinding result = this.binding5;
                        // The primary button is returned first and the secondary button second.
                        return new Pair<>((GradientButton) result.primaryButton, (GradientButton) result.secondaryButton);
                    }
                }
            }
        }
        // Reached when any of the four views is missing. The message gives the resource name of
        // the view that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
