/*
 * Onboarding screen for the flow feature, kept on the back stack under "flow-onboarding". It
 * inflates a content area and a bottom bar with connect-device and learn-more buttons, and drops
 * both bindings when the view goes away. Dismissal pops the stack through popFlow, which also
 * removes a "flow" screen that can no longer be shown. When the fragment is destroyed,
 * pendingAction runs once, and only if the settings still find flow eligible for the sync manager.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.flow.MyFlowFragment;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.settings.SettingsManager;
import com.opera.android.touch.SyncManager;

public final class FlowOnboardingFragment extends BaseBrowserFragment implements TagProvider {
    public static final int INITIAL_STATE = 0;
    public final SyncManager touchManager;
    public final SettingsManager settingsManager;
    public FlowOnboardingBinding binding;
    public SpinnerBinding buttonsBinding;
    /**
     * Set from outside; run at most once in onDestroy and cleared there whether or not it ran.
     */
    public Runnable pendingAction;

    public FlowOnboardingFragment(SyncManager syncManager, SettingsManager settingsManager) {
        super(createConfig());
        this.touchManager = syncManager;
        this.settingsManager = settingsManager;
    }

    private static BaseBrowserFragment.Config createConfig() {
        BaseBrowserFragment.Config.Builder builder = null;
        builder = builder.forMenu(5);
        builder.setBottomContainer(2, true);
        BaseBrowserFragment.Config config = builder.config;
        config.titleRes = R.string.flow_title;
        return config;
    }

    /**
     * Returns whether anything was popped. Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so
     * the named entry itself is removed too. When the "flow" screen can still be shown, or popping
     * it fails, only this onboarding entry is popped.
     */
    public static boolean popFlow(FragmentManager fragmentManager) {
        MyFlowFragment myFlowFragment = (MyFlowFragment) fragmentManager.findFragmentByTag("flow");
        // The flow screen is popped as well when it can no longer be shown.
        if (myFlowFragment != null && !myFlowFragment.settings.isMyFlowEligible(myFlowFragment.session)
                && fragmentManager.popBackStackImmediate("flow", 1)) {
            return true;
        }
        return fragmentManager.popBackStackImmediate("flow-onboarding", 1);
    }

    /**
     * Sets both side margins to the onboarding margin dimension and keeps top and bottom as they
     * are; views without margin layout params are left alone.
     */
    public static void applyHorizontalMargin(View view) {
        int dimensionPixelSize = view.getResources().getDimensionPixelSize(R.dimen.my_flow_onboarding_margin_horizontal);
        ViewUtils.EnablingVisitor enablingVisitor = ViewUtils.ENABLED_SETTER;
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Layout params are reassigned only on change, so an unchanged view is not laid out
            // again.
            if (marginLayoutParams.leftMargin != dimensionPixelSize || marginLayoutParams.rightMargin != dimensionPixelSize) {
                marginLayoutParams.setMargins(dimensionPixelSize, marginLayoutParams.topMargin, dimensionPixelSize, marginLayoutParams.bottomMargin);
                view.setLayoutParams(marginLayoutParams);
            }
        }
    }

    @Override
    public final String getFragmentTag() {
        return "flow-onboarding";
    }

    @Override
    public final void onDismissRequested(boolean dismissActivity) {
        popFlow(getParentFragmentManager());
    }

    @Override
    public final boolean hasBackStack() {
        int count = getParentFragmentManager().getBackStackEntryCount();
        // A "flow" entry right below this one does not count as a step back.
        if (count > 1 && "flow".equals(getParentFragmentManager().getBackStackEntryAt(count - 2).getName())) {
            count--;
        }
        // Example: entries home, flow, flow-onboarding give 3, less the flow entry 2, so true;
        // flow, flow-onboarding give 1, so false.
        return count > 1;
    }

    @Override
    public final void inflateBottomContainer(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The bar is attached to the container before its buttons are looked up.
        View view = layoutInflater.inflate(R.layout.my_flow_onboarding_buttons_layout, viewGroup, false);
        viewGroup.addView(view);
        // i always holds the id of the button being looked up, so the exception names the first
        // one missing.
        int i = R.id.connect_device_button;
        MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.connect_device_button);
        if (materialButton != null) {
            i = R.id.learn_more_button;
            MaterialButton materialButton2 = (MaterialButton) ViewFinder.findChildViewById(view, R.id.learn_more_button);
            if (materialButton2 != null) {
                // The binding's view field holds the connect button and its textView field the
                // learn-more button; onConfigurationChanged reads them this way.
                this.buttonsBinding = new SpinnerBinding((LinearLayout) view, materialButton, materialButton2, 2);
                materialButton.setOnClickListener(new ClickHandler(this, 6));
                ((MaterialButton) this.buttonsBinding.textView).setOnClickListener(new ClickHandler7(0));
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void inflateContainer(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.my_flow_onboarding_layout, viewGroup, false);
        viewGroup.addView(view);
        if (view == null) {
            throw new NullPointerException("rootfusrodah");
        }
        LinearLayout layout = (LinearLayout) view;
        // The root layout serves as both the binding root and its content, the view whose margins
        // are adjusted.
        this.binding = new FlowOnboardingBinding(layout, layout);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Eligibility is checked at destroy time, so the action stays unrun if it was lost
        // meanwhile.
        if (this.settingsManager.isMyFlowEligible(this.touchManager)) {
            Runnable runnable = this.pendingAction;
            if (runnable != null) {
                runnable.run();
            }
        }
        this.pendingAction = null;
    }

    @Override
    public final void onDestroyView() {
        // Cleared before the superclass call; onConfigurationChanged checks both for null, so
        // margins are only touched while a view exists.
        this.binding = null;
        this.buttonsBinding = null;
        super.onDestroyView();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // Margins are reapplied because the dimension can resolve to a different value after a
        // configuration change, such as a rotation.
        super.onConfigurationChanged(configuration);
        if (this.binding != null && this.buttonsBinding != null) {
            applyHorizontalMargin(this.binding.content);
            applyHorizontalMargin((MaterialButton) this.buttonsBinding.view);
            applyHorizontalMargin((MaterialButton) this.buttonsBinding.textView);
        }
    }
}
