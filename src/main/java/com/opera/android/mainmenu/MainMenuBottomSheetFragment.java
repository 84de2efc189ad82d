/*
 * Shows the main menu as a bottom sheet overlay that is docked at full width in narrow portrait
 * use and floats at 360 dp wide when the mode is wide or the device is in landscape. createView
 * looks up the layout's views, starts the shared menu content controller and sets the root
 * background. onViewCreated then wires an ExpandingBottomSheetCallback whose drag and fade events
 * drive the background alpha, the corner radius and the status bar tint, and it hands layout and
 * peek-height work to SheetController. Dismissal goes through requestDismiss and dismissSheet,
 * which hold a dismiss back until the fragment is resumed. View-bound fields are nulled in
 * onDestroyView and rebuilt by the next createView and onViewCreated.
 */
package com.opera.android.mainmenu;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.Lifecycle;

import com.browser.operb.R;
import unnamed.OverlayFragment;
import com.opera.android.StatusBarDrawingFrameLayout;
import com.opera.android.custom_views.FadingNestedScrollView;
import com.opera.android.sheet.ExpandingBottomSheetCallback;
import com.opera.android.ui.DialogContainer;
import com.opera.android.ui.ViewRequest;
import com.opera.android.utilities.MainThread;
import com.opera.android.vpn.VpnFreeTooltip2;
import com.opera.api.Callback;

import unnamed.BackgroundClickListener;
import unnamed.BindingUtils;
import unnamed.CommonUtils;
import unnamed.DeferredRefreshRunnable;
import unnamed.DisplayUtils;
import unnamed.FragmentSheetOwner;
import unnamed.HeaderTint;
import unnamed.SnackbarWrapper;
import unnamed.LayoutTask;
import unnamed.MainMenuContentBinding;
import unnamed.MainMenuHeaderBinding;
import unnamed.MainMenuListener;
import unnamed.MainMenuHost;
import unnamed.MenuLayoutListener;
import unnamed.OutlineHelper;
import unnamed.ScreenNameProvider;
import unnamed.ThemeUtils;
import unnamed.DelayedAction;
import unnamed.ViewUtils;

public final class MainMenuBottomSheetFragment extends OverlayFragment implements ScreenNameProvider, MainMenuListener
{

    /**
     * Both narrow constants carry wide = false, so the shown code treats them alike; they differ
     * only by instance identity.
     */
    public static final Mode NARROW = new Mode(false);
    public static final Mode NARROW_INSET = new Mode(false);
    public static final Mode WIDE = new Mode(true);
    public final MainMenuHost host;
    public final Mode mode;
    /**
     * True while the header shows the exit progress bar instead of the exit button;
     * updateLoadingIndicator mirrors it into the views.
     */
    public boolean loading;
    /**
     * Read only in onViewCreated: when false, the peek height is set as soon as the content has
     * been laid out.
     */
    public final boolean animateIn;
    public SheetBinding binding;
    public SheetController sheetController;
    public HeaderTint headerTint;
    public ExpandingBottomSheetCallback sheetCallback;
    public DialogContainer menuController;
    /**
     * Set in onDestroyView and never cleared, so a recreated view skips the first-show setup at
     * the end of onViewCreated.
     */
    public boolean destroyed;
    /**
     * Set by dismissSheet so that repeated requests do not dismiss twice; it also marks a dismiss
     * requested while not resumed, which onResume then handles.
     */
    public boolean dismissPending;

    public MainMenuBottomSheetFragment(MainMenuHost menuHost, Mode mode, boolean loading, boolean animateIn)
    {
        host = menuHost;
        this.mode = mode;
        this.loading = loading;
        this.animateIn = animateIn;
    }

    @Override
    public final String getName()
    {
        return "MainMenuFragment";
    }

    @Override
    public final void onBackPressed()
    {
        // The first back press only switches the header to its loading state, and later presses
        // while loading do nothing; binding must be non-null for the update.
        if (loading)
        {
            return;
        } else
        {
            loading = true;
            updateLoadingIndicator();
            return;
        }
    }

    @Override
    public final void onDismissRequested(boolean flag)
    {
        // Both dismiss paths share requestDismiss, which first tries to move the sheet to half
        // expanded.
        requestDismiss();
    }

    @Override
    public final void onBackPressedIgnored()
    {
        requestDismiss();
    }

    @Override
    public final int onCreateOptions(ViewRequest request, DelayedAction callback)
    {
        // Only VPN-enabled tooltip requests are presented inside the sheet through menuController;
        // any other request returns 3 without being shown. menuController exists only between
        // createView and onDestroyView.
        if (request instanceof VpnFreeTooltip2.VpnEnabledTooltip)
        {
            return menuController.present(request, callback);
        } else
        {
            return 3;
        }
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup group)
    {
        View view = inflater.inflate(R.layout.main_menu_bottom_sheet_fragment, group, false);
        // i always holds the ID being looked up, so when a lookup fails the exception after the
        // nested checks names the first missing view.
        int i = R.id.main_menu_content;
        View contentView = BindingUtils.findChildView(view, R.id.main_menu_content);
        if (contentView != null)
        {
            MainMenuContentBinding content = MainMenuContentBinding.bind(contentView);
            i = R.id.sheet;
            FadingNestedScrollView sheet = (FadingNestedScrollView) BindingUtils.findChildView(view, R.id.sheet);
            if (sheet != null)
            {
                i = R.id.sheet_coordinator;
                VelocityTrackingCoordinatorLayout coordinator = (VelocityTrackingCoordinatorLayout) BindingUtils.findChildView(view, R.id.sheet_coordinator);
                if (coordinator != null)
                {
                    i = R.id.statusbar_drawing_container;
                    StatusBarDrawingFrameLayout statusBar = (StatusBarDrawingFrameLayout) BindingUtils.findChildView(view, R.id.statusbar_drawing_container);
                    if (statusBar != null)
                    {
                        i = R.id.top_landscape_separator;
                        View separator = BindingUtils.findChildView(view, R.id.top_landscape_separator);
                        if (separator != null)
                        {
                            binding = new SheetBinding((FrameLayout) view, content, sheet, coordinator, statusBar, separator);
                            Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
                            FadingNestedScrollView sheetView = binding.sheet;
                            // The promo binder gets the sheet's MainMenuBottomSheetBehavior, and
                            // the content controller observes the view lifecycle, so it ends with
                            // this view.
                            PremiumPromoBinder promoBinder = new PremiumPromoBinder(sheetView, MainMenuBottomSheetBehavior.from(sheetView));
                            lifecycle.addObserver(new BaseContentViewController(host, content, sheet, lifecycle, promoBinder));
                            binding.root.setOnClickListener(new BackgroundClickListener(this));
                            View root = binding.root;
                            Configuration configuration = getResources().getConfiguration();
                            boolean flag;
                            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. Floating
                            // layouts get a transparent root and docked ones the black_24
                            // background; SheetController.applyLayout applies the same rule again
                            // in onViewCreated.
                            if (mode.wide || configuration.orientation == 2)
                            {
                                flag = true;
                            } else
                            {
                                flag = false;
                            }
                            root.setBackgroundResource(flag ? android.R.color.transparent : R.color.black_24);
                            StatusBarDrawingFrameLayout statusBarLayout = binding.statusBar;
                            // The header colour is resolved once here, and onFade later changes
                            // only its alpha.
                            headerTint = new HeaderTint(statusBarLayout, ThemeUtils.resolveColor(statusBarLayout.getContext(), R.attr.mainMenuSheetHeaderBackground, R.color.missing_attribute));
                            ViewUtils.observeLayout(binding.content.header.root, new MenuLayoutListener(this));
                            // This runs only after binding is assigned because
                            // updateLoadingIndicator reads the header through it.
                            updateLoadingIndicator();
                            menuController = new DialogContainer(binding.sheet);
                            return binding.root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void requestDismiss()
    {
        // If the callback exists and setHalfExpanded returns true, the fragment stays. Otherwise,
        // including before onViewCreated or after onDestroyView, it goes through dismissSheet.
        ExpandingBottomSheetCallback callback = sheetCallback;
        if (callback != null && callback.setHalfExpanded())
        {
            return;
        } else
        {
            dismissSheet();
            return;
        }
    }

    public final void dismissSheet()
    {
        // Only the first request acts, and the flag stays true afterwards. When the fragment is
        // not resumed, dismiss() is skipped and onResume finds the flag still set.
        if (dismissPending)
        {
            return;
        }
        dismissPending = true;
        if (isResumed())
        {
            dismiss();
        }
    }

    @Override
    public final void onViewDestroyed()
    {
        // Closes whatever popup the DialogContainer is currently showing.
        menuController.dismissCurrent();
    }

    public final void updateLoadingIndicator()
    {
        byte exitVisibility;
        byte progressVisibility;
        // The exit button and progress bar are always in opposite states: loading hides the button
        // and shows the progress bar, and not loading does the reverse.
        MainMenuHeaderBinding header = binding.content.header;
        if (loading)
        {
            exitVisibility = View.GONE;
        } else
        {
            exitVisibility = View.VISIBLE;
        }
        header.exitButton.setVisibility(exitVisibility);
        ProgressBar progressBar = binding.content.header.exitProgress;
        if (loading)
        {
            progressVisibility = View.VISIBLE;
        } else
        {
            progressVisibility = View.GONE;
        }
        progressBar.setVisibility(progressVisibility);
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Every view-bound object is dropped here; onViewCreated builds new ones for the next
        // view.
        menuController = null;
        binding = null;
        headerTint = null;
        sheetCallback = null;
        sheetController = null;
        destroyed = true;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // A dismiss requested while not resumed is cleared and replaced by a
        // DeferredRefreshRunnable posted to the main thread, so it runs after onResume returns.
        if (dismissPending)
        {
            dismissPending = false;
            MainThread.post(new DeferredRefreshRunnable(this, 0));
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
        // sheetController is null before onViewCreated and after onDestroyView, so no relayout
        // happens then.
        SheetController controller = sheetController;
        if (controller != null)
        {
            // expanded is true only when the previous layout was docked, so the behaviour state is
            // recorded only then: a state of 3 is kept as 3, and 1, 2 or any other value becomes
            // 4.
            if (controller.expanded)
            {
                // A sheet that is still dragging or settling is restored as collapsed
                int behaviorState = controller.callback.sheetBehavior.state;
                int state;
                if (behaviorState != 1 && behaviorState != 2)
                {
                    state = 3;
                    if (behaviorState != 3)
                    {
                        state = 4;
                    }
                } else
                {
                    state = 4;
                }
                controller.state = state;
            }
            // Reapplies the docked or floating layout for the new orientation. A narrow mode turns
            // from docked in portrait to floating in landscape, while a wide mode floats in both.
            // After the content's next layout, updatePeekHeight applies the recorded state.
            controller.applyLayout(controller.wide || configuration.orientation == 2);
            Callback<Integer> callback = peekHeight -> controller.updatePeekHeight(peekHeight);
            // The owner is the FragmentSheetOwner built in onViewCreated around this fragment.
            MainMenuBottomSheetFragment fragment = ((FragmentSheetOwner) controller.owner).fragment;
            ViewUtils.runWhenLaidOut(fragment.binding.content.root, new LayoutTask(fragment, 5, callback));
        }
        DialogContainer presenter = menuController;
        if (presenter != null)
        {
            // Lets a popup shown by menuController adapt its width to the new configuration.
            SnackbarWrapper popup = presenter.presenter;
            if (popup != null)
            {
                popup.updateWidth();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // mutate() gives this view its own background drawable, so later alpha changes do not
        // alter other users of the same resource.
        binding.root.getBackground().mutate();
        int cornerRadius = getResources().getDimensionPixelSize(R.dimen.bottom_sheet_corner_radius);
        OutlineHelper outline = new OutlineHelper(binding.sheet, cornerRadius);
        // The listener reads binding and headerTint on each event, and those exist only while the
        // view does.
        sheetCallback = new ExpandingBottomSheetCallback(binding.sheet, new ExpandingBottomSheetCallback.SheetListener()
        {
            @Override
            public final void onHalfExpanded()
            {
                // Reaching half expanded ends the menu through the same guarded path as other
                // dismisses.
                MainMenuBottomSheetFragment.this.dismissSheet();
            }

            @Override
            public final void onDrag(float fraction)
            {
                // Background alpha falls as the drag fraction rises: fraction = 0 gives 255, fraction = 0.5
                // gives 128, fraction = 1 gives 0.
                MainMenuBottomSheetFragment.this.binding.root.getBackground().setAlpha(255 - (int) (fraction * 255F));
            }

            @Override
            public final void onFade(float fraction)
            {
                // Corners flatten as the sheet fades. With a 16 px radius and fraction = 0.25 the radius
                // becomes 12. The outline is invalidated only when the integer radius changes.
                int radius = (int) ((1.0F - fraction) * outline.radius);
                if (radius != outline.currentRadius)
                {
                    outline.currentRadius = radius;
                    outline.view.invalidateOutline();
                }
                HeaderTint tint = MainMenuBottomSheetFragment.this.headerTint;
                // The status bar tint alpha follows fraction over the theme header colour; fraction = 0.5 gives
                // alpha 127. headerTint is set in createView and must be non-null here.
                if (fraction != tint.fraction)
                {
                    tint.fraction = fraction;
                    int color = CommonUtils.withAlpha(tint.color, (int) (fraction * 255F));
                    tint.view.setStatusBarColor(color);
                }
            }
        });
        // Registered on the view lifecycle, so the callback is tied to this view and not to the
        // fragment.
        getViewLifecycleOwner().getLifecycle().addObserver(sheetCallback);
        // The controller applies the docked or floating layout right away in its constructor.
        sheetController = new SheetController(sheetCallback, binding, getResources(), mode.wide, new FragmentSheetOwner(this));
        // Only the first creation of the view animates the sheet in
        if (!destroyed)
        {
            // The background starts fully transparent, and onDrag sets its alpha from then on.
            binding.root.getBackground().setAlpha(0);
            // Asks the sheet to half expand before any peek height has been applied.
            sheetCallback.setHalfExpanded();
            if (!animateIn)
            {
                SheetController controller = sheetController;
                if (controller != null)
                {
                    Callback<Integer> callback = peekHeight -> controller.updatePeekHeight(peekHeight);
                    // The LayoutTask waits for the content root to be laid out and carries
                    // updatePeekHeight as its callback.
                    ViewUtils.runWhenLaidOut(binding.content.root, new LayoutTask(this, 5, callback));
                }
            }
        }
    }

    /** The views of main_menu_bottom_sheet_fragment (unnamed.SheetBinding is another sheet's). */
    public static final class SheetBinding
    {
        public final FrameLayout root;
        public final MainMenuContentBinding content;
        public final FadingNestedScrollView sheet;
        public final VelocityTrackingCoordinatorLayout coordinator;
        public final StatusBarDrawingFrameLayout statusBar;
        public final View separator;

        public SheetBinding(FrameLayout root, MainMenuContentBinding content, FadingNestedScrollView sheet,
                VelocityTrackingCoordinatorLayout coordinator, StatusBarDrawingFrameLayout statusBar, View separator)
        {
            this.root = root;
            this.content = content;
            this.sheet = sheet;
            this.coordinator = coordinator;
            this.statusBar = statusBar;
            this.separator = separator;
        }
    }

    /**
     * Chooses between the docked and floating layouts and restores the sheet state after a
     * relayout. state holds the state to apply and starts at 4.
     */
    public static final class SheetController
    {

        /**
         * Written by onConfigurationChanged and read by updatePeekHeight in the docked layout.
         */
        public int state = 4;
        public final ExpandingBottomSheetCallback callback;
        public final SheetBinding binding;
        public final Resources resources;
        public final boolean wide;
        public final SheetOwner owner;
        /**
         * Mirrors the last applyLayout call: true for docked and false for floating.
         */
        public boolean expanded;

        public SheetController(ExpandingBottomSheetCallback callback, SheetBinding binding, Resources resources, boolean wide, FragmentSheetOwner owner)
        {
            this.callback = callback;
            this.binding = binding;
            this.resources = resources;
            this.wide = wide;
            this.owner = owner;
            Configuration configuration = resources.getConfiguration();
            // applyLayout writes the same value to expanded again.
            expanded = !(wide || configuration.orientation == 2);
            applyLayout(wide || configuration.orientation == 2);
        }

        public final void updatePeekHeight(int peekHeight)
        {
            boolean flag;
            if (wide || resources.getConfiguration().orientation == 2)
            {
                flag = true;
            } else
            {
                flag = false;
            }
            // Floating layouts ignore both the given peek height and the stored state and always
            // request state 3.
            if (flag)
            {
                callback.sheetBehavior.setState(3);
                return;
            }
            // The docked layout sets the peek height before the state, so the state is applied
            // against the new height; states 4 and 5 also scroll the content back to the top.
            int targetState = state;
            MainMenuBottomSheetBehavior<?> behavior = callback.sheetBehavior;
            behavior.setPeekHeight(peekHeight);
            behavior.setState(targetState);
            if (targetState == 4 || targetState == 5)
            {
                callback.scrollView.scrollTo(0, 0);
            }
        }

        public final void applyLayout(boolean flag)
        {
            ViewGroup.LayoutParams layoutParams = binding.coordinator.getLayoutParams();
            View root = binding.root;
            View separator = binding.separator;
            View coordinator = binding.coordinator;
            ExpandingBottomSheetCallback sheetCallback = callback;
            // True selects floating: a 360 dp coordinator, the separator shown, no dim and no
            // edge-to-edge. False selects docked: full width (-1 is MATCH_PARENT), the separator
            // hidden, the black_24 background and edge-to-edge.
            if (flag)
            {
                layoutParams.width = DisplayUtils.dpToPx(360F, resources);
                coordinator.setLayoutParams(layoutParams);
                separator.setVisibility(View.VISIBLE);
                root.setBackgroundResource(android.R.color.transparent);
                MainMenuBottomSheetBehavior.LayoutMode layoutMode = MainMenuBottomSheetBehavior.LayoutMode.FLOATING;
                MainMenuBottomSheetBehavior behavior = sheetCallback.sheetBehavior;
                behavior.layoutMode = layoutMode;
                behavior.edgeToEdge = false;
            } else
            {
                layoutParams.width = -1;
                coordinator.setLayoutParams(layoutParams);
                separator.setVisibility(View.GONE);
                root.setBackgroundResource(R.color.black_24);
                MainMenuBottomSheetBehavior.LayoutMode layoutMode = MainMenuBottomSheetBehavior.LayoutMode.DOCKED;
                MainMenuBottomSheetBehavior behavior = sheetCallback.sheetBehavior;
                behavior.layoutMode = layoutMode;
                behavior.edgeToEdge = true;
            }
            // expanded marks the docked layout for the next onConfigurationChanged.
            expanded = !flag;
        }
    }

    /**
     * Type of SheetController's owner; the shown code only ever passes a FragmentSheetOwner.
     */
    public interface SheetOwner
    {
    }

    /**
     * A wide mode forces the floating layout in any orientation.
     */
    public static final class Mode
    {

        public final boolean wide;

        public Mode(boolean flag)
        {
            wide = flag;
        }

    }

}
