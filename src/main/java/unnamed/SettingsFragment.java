/*
 * Shows the account-promotion settings page either as a fake dialog on tablets or as a full-screen
 * page, and wires up its buttons. createView picks the mode and stores it in showAsDialog, which
 * onViewCreated and onDestroyView then read, so the calls must come in that order. In full-screen
 * mode, onViewCreated saves the activity's requested orientation, forces portrait and registers
 * trackedView with the root ViewTracker, and onDestroyView undoes both. The view model is built
 * lazily through SettingsViewModelInitializer.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.opera.android.BaseFragment;
import com.opera.android.ViewTracker;
import com.opera.android.custom_views.GradientButton;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.utilities.DisplayUtil;

public final class SettingsFragment extends BaseFragment implements AnalyticsScreenProvider {

    public static final int NONE = 0;
    /**
     * Wraps SettingsViewModelInitializer, whose invoke needs the fragment attached to a
     * BrowserActivity when the value is first read.
     */
    public final SynchronizedLazy viewModel;
    public final ViewTracker.TrackedView trackedView;
    /**
     * Orientation the activity requested before portrait was forced; it is null when there was no
     * activity, and then nothing is restored.
     */
    public Integer savedOrientation;
    /**
     * Root tracker found in onViewCreated; it stays null in dialog mode or when no root tracker
     * exists.
     */
    public ViewTracker viewTracker;
    public OperaAccountPromotionBinding binding;
    /**
     * Set only in dialog mode and null otherwise; binding then lives inside its container.
     */
    public FakeDialogBinding fakeDialogBinding;
    public boolean showAsDialog;

    public SettingsFragment()
    {
        final SettingsViewModelInitializer settingsfragment_provider;
        settingsfragment_provider = new SettingsViewModelInitializer(this);
        viewModel = new SynchronizedLazy<SettingsViewModel>(settingsfragment_provider);

        // Reads binding, so it may only be queried after createView has set it; it is registered
        // no earlier than onViewCreated.
        trackedView = new ViewTracker.TrackedView()
        {
            @Override
            public final int getIndex()
            {
                // Returns the theme color resolved for the gradient start attribute from the root
                // view's context, with a default when the attribute is missing.
                int i = ThemeAttributes.resolveColorWithDefault(((ConstraintLayout) SettingsFragment.this.binding.root).getContext(), com.browser.operb.R.attr.vpnProGradientStartColor);

                return i;
            }

            @Override
            public final View getView()
            {
                return (ConstraintLayout) SettingsFragment.this.binding.root;
            }
        };
    }

    @Override
    public final View createView(LayoutInflater layoutinflater, ViewGroup viewgroup)
    {
        // Dialog mode needs both a tablet and a page identity that is not fullscreen.
        boolean dialogMode = DisplayUtil.isTablet() && !getPageIdentity().fullscreen;
        this.showAsDialog = dialogMode;
        if (dialogMode)
        {
            View view = layoutinflater.inflate(com.browser.operb.R.layout.fake_dialog_fragment, viewgroup, false);
            // Starts as the container id so that the error below names the missing view: the
            // container if that lookup fails, otherwise fake_dialog, which is set at the end of
            // the branch.
            int index = com.browser.operb.R.id.container;
            LayoutDirectionLinearLayout container = (LayoutDirectionLinearLayout) ViewFinder.find(view, com.browser.operb.R.id.container);
            if (container != null)
            {
                LayoutDirectionFrameLayout root = (LayoutDirectionFrameLayout) view;
                LayoutDirectionLinearLayout dialog = (LayoutDirectionLinearLayout) ViewFinder.find(view, com.browser.operb.R.id.fake_dialog);
                if (dialog != null)
                {
                    fakeDialogBinding = new FakeDialogBinding(root, container, root, dialog);
                    // With attachToRoot true, the content sits inside the dialog container, and
                    // the outer frame is the view this method returns.
                    binding = OperaAccountPromotionBinding.inflate(layoutinflater, container, true);
                    return (LayoutDirectionFrameLayout) fakeDialogBinding.root;
                }
                index = com.browser.operb.R.id.fake_dialog;
            }
            String s__ = view.getResources().getResourceName(index);
            throw new NullPointerException("Missing required view with ID: ".concat(s__));
        }
        // Full-screen mode: the binding's own root is returned, unattached, as the fragment view.
        binding = OperaAccountPromotionBinding.inflate(layoutinflater, viewgroup, false);
        return (ConstraintLayout) binding.root;
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Dialog mode neither changed the orientation nor registered the tracker, so it has
        // nothing to undo.
        if (!showAsDialog)
        {
            Integer orientation = savedOrientation;
            if (orientation != null)
            {
                int intValue = orientation.intValue();
                Activity activity = getActivity();
                if (activity != null)
                {
                    activity.setRequestedOrientation(intValue);
                }
            }
            ViewTracker tracker = viewTracker;
            if (tracker != null)
            {
                tracker.unregister(trackedView);
            }
        }
    }

    @Override
    public final PageIdentity getPageIdentity()
    {
        return new PageIdentity(ProfileTab.SETTINGS);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // In dialog mode the banner ignores system-window insets, the dialog clips to its outline
        // and a listener handles taps on the scrim.
        if (showAsDialog)
        {
            FrameLayout frameLayout = (FrameLayout) binding.bannerLayout;
            frameLayout.setFitsSystemWindows(false);
            ((LayoutDirectionLinearLayout) fakeDialogBinding.dialog).setClipToOutline(true);
            ((LayoutDirectionFrameLayout) fakeDialogBinding.scrim).setOnClickListener(new ScrimClickListener(this, 12));
        } else
        {
            Activity activity = getActivity();
            // Read before portrait is forced below; otherwise the saved value would already be
            // portrait and the old orientation would be lost.
            savedOrientation = activity != null ? Integer.valueOf(activity.getRequestedOrientation()) : null;
            Activity activity1 = getActivity();
            if (activity1 != null)
            {
                activity1.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            // The tracker is looked up from the binding root, so the view must already be in
            // place.
            ViewTracker tracker = ViewTracker.findRoot((ConstraintLayout) binding.root);
            viewTracker = tracker;
            if (tracker != null)
            {
                tracker.register(trackedView);
            }
        }
        // These listeners are attached in both modes and rely on binding having been set by
        // createView.
        ViewUtils.attachRootListener((FrameLayout) binding.bannerLayout, new BannerInsetsListener(this, 7));
        ((StylingImageButton) binding.closeButton).setOnClickListener(new ActionClickListener2(this, 8));
        ((GradientButton) binding.createAccountButton).setOnClickListener(new ViewClickHandler(this, 8));
        ((GradientButton) binding.signInButton).setOnClickListener(new ClickListenerE(this, 10));
    }
}
