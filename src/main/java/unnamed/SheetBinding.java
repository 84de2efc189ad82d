package unnamed;

import android.view.View;

import com.opera.android.custom_views.ExactHeightRecyclerView;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingImageView;

/** The views of recently_closed_tabs_sheet (the last argument is the binding's variant, always 1). */
public final class SheetBinding {
    public final LayoutDirectionFrameLayout root;
    public final StylingImageButton deleteAllButton;
    public final ExactHeightRecyclerView recycler;
    public final StylingImageView handle;

    public SheetBinding(LayoutDirectionFrameLayout root, StylingImageButton deleteAllButton,
            ExactHeightRecyclerView recycler, StylingImageView handle, int variant) {
        this.root = root;
        this.deleteAllButton = deleteAllButton;
        this.recycler = recycler;
        this.handle = handle;
    }

    /** The prompt sheet's variant (SheetContent): its root view and the icon shown in portrait. */
    public View rootView;
    public View icon;

    public SheetBinding(View rootView, View icon) {
        this.root = null;
        this.deleteAllButton = null;
        this.recycler = null;
        this.handle = null;
        this.rootView = rootView;
        this.icon = icon;
    }

    public final View getRoot() {
        return this.rootView != null ? this.rootView : this.root;
    }

    /** premium_onboarding_buttons (PremiumOnboardingPage, variant 3): two buttons, each with its spinner. */
    public com.opera.android.custom_views.GradientButton primaryButton;
    public com.opera.android.custom_views.SpinnerContainer primarySpinner;
    public com.opera.android.custom_views.GradientButton secondaryButton;
    public com.opera.android.custom_views.SpinnerContainer secondarySpinner;

    public SheetBinding(android.widget.LinearLayout rootView, com.opera.android.custom_views.GradientButton primaryButton,
            com.opera.android.custom_views.SpinnerContainer primarySpinner, com.opera.android.custom_views.GradientButton secondaryButton,
            com.opera.android.custom_views.SpinnerContainer secondarySpinner, int variant) {
        this(rootView, null);
        this.primaryButton = primaryButton;
        this.primarySpinner = primarySpinner;
        this.secondaryButton = secondaryButton;
        this.secondarySpinner = secondarySpinner;
    }
}
