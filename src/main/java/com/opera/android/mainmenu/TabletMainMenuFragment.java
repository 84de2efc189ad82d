/*
 * Shows the main menu on tablets as a floating sheet placed below the top toolbar. createView
 * binds the layout, offsets the root by the toolbar's current height and starts the shared content
 * controller. onViewCreated wires an ExpandingBottomSheetCallback that only rounds the corners on
 * fade and closes the fragment at half expanded, and it fixes the behaviour to a floating layout
 * that is not edge-to-edge. Unlike the phone sheet, it has no background fading, status bar tint
 * or deferred dismiss, and a configuration change does nothing beyond the base class handling.
 */
package com.opera.android.mainmenu;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;

import com.browser.operb.R;
import unnamed.OverlayFragment;
import com.opera.android.custom_views.FadingNestedScrollView;
import com.opera.android.sheet.ExpandingBottomSheetCallback;

import unnamed.BindingUtils;
import unnamed.MainMenuContentBinding;
import unnamed.MainMenuHeaderBinding;
import unnamed.MainMenuListener;
import unnamed.MainMenuHost;
import unnamed.OutlineHelper;
import unnamed.ScreenNameProvider;
import unnamed.SwitchCallback;
import unnamed.TabletBackgroundClickListener;
import unnamed.TabletMainMenuBinding;
import com.opera.android.bar.TopToolbarController;
import unnamed.ViewUtils;

public final class TabletMainMenuFragment extends OverlayFragment
    implements ScreenNameProvider, MainMenuListener
{

    public TabletMainMenuBinding binding;
    public ExpandingBottomSheetCallback sheetCallback;
    public final MainMenuHost host;
    /**
     * Used only to read the toolbar height, once, in createView.
     */
    public final TopToolbarController anchor;
    public boolean loading;

    public TabletMainMenuFragment(MainMenuHost menuHost, boolean flag, TopToolbarController topToolbar)
    {
        host = menuHost;
        anchor = topToolbar;
        loading = flag;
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
        // while loading do nothing.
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
        // With a callback, the sheet is asked to half expand, and the listener's onHalfExpanded
        // calls dismiss; the result of setHalfExpanded is ignored. Before onViewCreated or after
        // onDestroyView, the fragment is dismissed directly.
        ExpandingBottomSheetCallback callback = sheetCallback;
        if (callback != null)
        {
            callback.setHalfExpanded();
        } else
        {
            dismiss();
        }
    }

    @Override
    public final void onBackPressedIgnored()
    {
        // Follows the same rule as onDismissRequested.
        ExpandingBottomSheetCallback callback = sheetCallback;
        if (callback != null)
        {
            callback.setHalfExpanded();
        } else
        {
            dismiss();
        }
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup group)
    {
        View view = inflater.inflate(R.layout.tablet_main_menu_fragment, group, false);
        // i tracks the ID being looked up, so the exception at the end names the first missing
        // view.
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
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) BindingUtils.findChildView(view, R.id.sheet_coordinator);
                if (coordinatorLayout != null)
                {
                    i = R.id.top_landscape_separator;
                    View separator = BindingUtils.findChildView(view, R.id.top_landscape_separator);
                    if (separator != null)
                    {
                        // The root must be a TabletMainMenuRootFrameLayout, or this cast throws.
                        TabletMainMenuRootFrameLayout rootLayout = (TabletMainMenuRootFrameLayout) view;
                        binding = new TabletMainMenuBinding(rootLayout, content, sheet, coordinatorLayout, separator, 2);
                        int height = anchor.getHeight();
                        // Insets are requested again only when the toolbar height differs from the
                        // stored inset.
                        if (height != rootLayout.topInset)
                        {
                            rootLayout.topInset = height;
                            rootLayout.requestApplyInsets();
                        }
                        TabletMainMenuBinding menuBinding = binding;
                        MainMenuContentBinding menuContent = (MainMenuContentBinding) menuBinding.content;
                        FadingNestedScrollView sheetView = (FadingNestedScrollView) menuBinding.sheet;
                        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
                        FadingNestedScrollView promoSheet = (FadingNestedScrollView) binding.sheet;
                        // The promo binder gets the sheet's MainMenuBottomSheetBehavior, and the
                        // content controller observes the view lifecycle, so it ends with this
                        // view.
                        PremiumPromoBinder promoBinder = new PremiumPromoBinder(promoSheet, MainMenuBottomSheetBehavior.from(promoSheet));
                        lifecycle.addObserver(new BaseContentViewController(host, menuContent, sheetView, lifecycle, promoBinder));
                        ((TabletMainMenuRootFrameLayout) binding.root).setOnClickListener(new TabletBackgroundClickListener(this));
                        // binding is set by this point, which updateLoadingIndicator needs.
                        updateLoadingIndicator();
                        return (TabletMainMenuRootFrameLayout) binding.root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void updateLoadingIndicator()
    {
        byte exitVisibility;
        byte progressVisibility;
        // binding.content is cast on each use. The exit button and progress bar always take
        // opposite visibilities.
        MainMenuHeaderBinding header = ((MainMenuContentBinding) binding.content).header;
        if (loading)
        {
            exitVisibility = View.GONE;
        } else
        {
            exitVisibility = View.VISIBLE;
        }
        header.exitButton.setVisibility(exitVisibility);
        ProgressBar progressBar = ((MainMenuContentBinding) binding.content).header.exitProgress;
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
        // Only binding and sheetCallback are tied to the view; host and anchor outlive it.
        binding = null;
        sheetCallback = null;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration)
    {
        // Only the base handling runs, so the floating layout set in onViewCreated stays as it is.
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        int cornerRadius = getResources().getDimensionPixelSize(R.dimen.bottom_sheet_corner_radius);
        OutlineHelper outline = new OutlineHelper((FadingNestedScrollView) binding.sheet, cornerRadius);
        sheetCallback = new ExpandingBottomSheetCallback((FadingNestedScrollView) binding.sheet, new ExpandingBottomSheetCallback.SheetListener()
        {
            @Override
            public final void onHalfExpanded()
            {
                // Reaching half expanded closes the menu right away, with no resume check.
                TabletMainMenuFragment.this.dismiss();
            }

            // Dragging changes nothing in this fragment.
            @Override
            public final void onDrag(float fraction)
            {
            }

            @Override
            public final void onFade(float fraction)
            {
                // Corners flatten as the sheet fades. With a 16 px radius and fraction = 0.5 the radius
                // becomes 8. The outline is redrawn only when the integer value changes.
                int radius = (int) ((1.0F - fraction) * outline.radius);
                if (radius != outline.currentRadius)
                {
                    outline.currentRadius = radius;
                    outline.view.invalidateOutline();
                }
            }
        });
        getViewLifecycleOwner().getLifecycle().addObserver(sheetCallback);
        // The sheet is asked to half expand first, and only then is the layout fixed to floating
        // and not edge-to-edge, whatever the orientation.
        sheetCallback.setHalfExpanded();
        ExpandingBottomSheetCallback callback = sheetCallback;
        MainMenuBottomSheetBehavior.LayoutMode layoutMode = MainMenuBottomSheetBehavior.LayoutMode.FLOATING;
        MainMenuBottomSheetBehavior behavior = callback.sheetBehavior;
        behavior.layoutMode = layoutMode;
        behavior.edgeToEdge = false;
        // Registers SwitchCallback for this fragment as a global layout callback on the header
        // root.
        ViewUtils.addGlobalLayoutCallback(((MainMenuContentBinding) binding.content).header.root, new SwitchCallback(this, 1));
    }

}
