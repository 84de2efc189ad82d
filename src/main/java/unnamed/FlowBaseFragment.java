/*
 * Base fragment for a multi-step flow screen. createView picks either a tablet dialog layout or a
 * full-screen phone layout, then lets the subclass fill the container through setupContent.
 * onDestroyView undoes the side effects of createView. It reads the same useTabletLayout and
 * isPhoneLayout flags that createView set, to remove the back-stack listener and restore the saved
 * orientation, so the two methods must stay in step. dismissFlowFragments closes the flow by
 * popping its named back-stack entries.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.opera.android.StatusBarDrawingFrameLayout;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.utilities.DisplayUtil;

import java.util.ArrayList;

public abstract class FlowBaseFragment extends com.opera.android.BaseFragment implements AnalyticsScreenProvider {
    public static final int DEFAULT_ANIMATION_DURATION;
    public boolean isExpandedLayout;
    public boolean isPhoneLayout;
    public final FlowBackStackListener layoutListener = new FlowBackStackListener(this);
    public int previousOrientation;
    public View rootView;
    public View dismissRootView;
    public View fakeDialogView;
    public boolean useTabletLayout;
    public final PageIdentity uiState = new PageIdentity(ProfileTab.SETTINGS);

    static {
        DEFAULT_ANIMATION_DURATION = 0;
    }

    /**
     * Tries the scan intro, generate, code verification and two-factor entries in that order. It
     * pops back to the first one found, including that entry, since flag 1 is
     * FragmentManager.POP_BACK_STACK_INCLUSIVE. If none of them is on the stack, only the top
     * entry is popped.
     */
    public static void dismissFlowFragments(FragmentManager fragmentManager) {
        if (fragmentManager.popBackStackImmediate("flow-scan-intro", 1)) {
            return;
        }
        if (fragmentManager.popBackStackImmediate("flow-generate", 1)) {
            return;
        }
        if (fragmentManager.popBackStackImmediate("flow-code-verification", 1)) {
            return;
        }
        if (!fragmentManager.popBackStackImmediate("two-factor-authentication", 1)) {
            fragmentManager.popBackStackImmediate();
        }
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        this.isExpandedLayout = this.uiState.expanded;
        boolean isLargeScreen = DisplayUtil.isLargeScreen();
        boolean expanded = this.isExpandedLayout;
        // There are three cases. A large screen that is not expanded gets the tablet layout. A
        // small screen gets the phone layout and the orientation lock. A large expanded screen
        // inflates the phone layout, but isPhoneLayout is false, so its orientation is left alone
        // and no back-stack listener is added.
        this.useTabletLayout = isLargeScreen && !expanded;
        this.isPhoneLayout = !isLargeScreen;
        if (this.useTabletLayout) {
            this.rootView = layoutInflater.inflate(com.browser.operb.R.layout.flow_base_fragment_tablet, viewGroup, false);
            this.dismissRootView = ViewFinder.findRequired(this.rootView, com.browser.operb.R.id.dismiss_root);
            // A tap outside the tablet dialog closes the flow.
            this.dismissRootView.setOnClickListener(v -> dismissFlowFragments(getParentFragmentManager()));
            this.dismissRootView.setFocusable(false);
            this.fakeDialogView = ViewFinder.findRequired(this.rootView, com.browser.operb.R.id.fake_dialog);
            // Clips the dialog's child content to the view's outline.
            this.fakeDialogView.setClipToOutline(true);
        } else {
            this.rootView = layoutInflater.inflate(com.browser.operb.R.layout.flow_base_fragment, viewGroup, false);
            StatusBarDrawingFrameLayout statusBarDrawingFrameLayout = (StatusBarDrawingFrameLayout) ViewFinder.findRequired(this.rootView, com.browser.operb.R.id.statusbar_drawing_container);
            ViewUtils.applyThemeAndNotify(statusBarDrawingFrameLayout, new FlowInsetsListener(this, statusBarDrawingFrameLayout));
        }
        // The subclass adds its views to the container here; rootView is already set by this
        // point.
        setupContent(layoutInflater, (ViewGroup) ViewFinder.findRequired(this.rootView, com.browser.operb.R.id.container));
        ((StylingImageView) ViewFinder.findRequired(this.rootView, com.evlefen.fcm.R.id.close_button)).setOnClickListener(new ClickListenerC(this, 25));
        ViewUtils.applyThemeAndNotify(ViewFinder.findRequired(this.rootView, com.browser.operb.R.id.curve_view), new ActionClickListener3(this, 7));
        if (this.useTabletLayout) {
            // Added only for the tablet layout; onDestroyView removes it under the same flag.
            getParentFragmentManager().addOnBackStackChangedListener(this.layoutListener);
        }
        if (this.isPhoneLayout) {
            // Phones are locked to portrait while the flow is shown.
            Activity activity = requireActivity();
            // Saved before the lock so that onDestroyView can restore it; value 1 is
            // ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
            this.previousOrientation = activity.getRequestedOrientation();
            activity.setRequestedOrientation(1);
        }
        return this.rootView;
    }

    public int getStatusBarColor(Context context) {
        return ThemeAttributes2.resolveColor(context, com.browser.operb.R.attr.fragmentExpandedHeaderStatusBarColor, com.browser.operb.R.color.white);
    }

    public abstract void setupContent(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public final void showPopup(Context context) {
        com.opera.android.FragmentRequest.create(this, 4099).show(context);
    }

    @Override
    public void onDestroyView() {
        if (this.isPhoneLayout) {
            requireActivity().setRequestedOrientation(this.previousOrientation);
        }
        if (this.useTabletLayout) {
            getParentFragmentManager().removeOnBackStackChangedListener(this.layoutListener);
        }
        super.onDestroyView();
        // The view references are dropped after super.onDestroyView, so the fragment keeps no
        // views while it has no view hierarchy.
        this.rootView = null;
        this.dismissRootView = null;
        this.fakeDialogView = null;
    }

    @Override
    public final PageIdentity getPageIdentity() {
        return this.uiState;
    }
}
