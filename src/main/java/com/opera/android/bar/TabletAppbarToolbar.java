/*
 * The tablet's top appbar with a floating omnibox card. The constructor derives pixel metrics from
 * resources and copies the same values into TabletAppbar's card drawable, which buildAnchorParams
 * also uses to describe the card's geometry. AppbarActions, created during super construction,
 * inflates the start and end action groups and turns the shown, compact and selected flags into
 * card state and slide animations; keyboard visibility switches compact mode. suppressLayout is
 * set by onResume and cleared by onDetach or a fullscreen change. While it is set, onBottomChanged
 * does nothing; otherwise it dismisses or shows the toolbar controller's popup.
 */
package com.opera.android.bar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.browser.TabManager;

import unnamed.AnchorParams;
import unnamed.ArrayUtils;
import unnamed.BarAnimationUpdater;
import unnamed.BrowserUiHolder;
import unnamed.Interpolators;
import unnamed.LayoutDirectionUtil;
import androidx.lifecycle.LifecycleOwner;
import unnamed.OmniboxLayoutListener;
import unnamed.Popup;
import unnamed.SystemInsets;
import unnamed.ToolbarHandler;
import unnamed.ViewLookup;
import unnamed.ViewUtils;

public final class TabletAppbarToolbar extends TopToolbarTablet {

	/**
	 * True from onResume until onDetach or a fullscreen change; while true, onBottomChanged
	 * ignores bottom changes.
	 */
	public boolean suppressLayout;
	public final int topOffset;
	public final int[] locationInWindow = new int[2];
	public final View omniboxContainer;
	public final int noMarginX;
	public final int paddingStart;
	public final int paddingGap;
	public final int actionsTranslation;
	
	public TabletAppbarToolbar(
			OmniBar.BarFactory owner, TabManager tabManager,
			TopToolbarContainer container, BrowserActivity.BrowserCallbacks browserCallbacks,
			SystemInsets systemInsets,
			LifecycleOwner lifecycleOwner) {
		// No NotificationController is passed, so the profile button's controller gets null;
		// AppbarActions hides that button.
		super(owner, tabManager, container, browserCallbacks, systemInsets, null, lifecycleOwner);
		// The card's top edge: full appbar height minus the vertical padding, e.g. 96 − 16 = 80
		// px.
		topOffset = fullHeight - container.getResources().getDimensionPixelSize(R.dimen.appbar_vertical_padding_tablet);
		omniboxContainer = container.findViewById(R.id.omnibox_container);
		Resources resources = container.getResources();
		// Holds the same value given to cardDrawable.marginX below, so the card and AnchorParams
		// share it.
		noMarginX = 0x80000000;
		// 8 dp start padding and 4 dp gaps and inset, in pixels for the current density.
		paddingStart = ArrayUtils.dpToPixels(8f, resources);
		paddingGap = ArrayUtils.dpToPixels(4f, resources);
		actionsTranslation = ArrayUtils.dpToPixels(4f, resources);

		TabletAppbar tappbar = (TabletAppbar) container.findViewById(R.id.appbar_root);
		// The card drawn behind the omnibox uses the same metrics as buildAnchorParams().
		tappbar.cardDrawable.marginX = 0x80000000;
		tappbar.cardDrawable.paddingStart = paddingStart;
		tappbar.cardDrawable.paddingGap = paddingGap;
		// Each card property change is followed by invalidate() so the appbar redraws with the new
		// metrics.
		tappbar.invalidate();
		tappbar.cardDrawable.inset = actionsTranslation;
		tappbar.invalidate();
		// Reacts to layout changes of the omnibox container.
		omniboxContainer.addOnLayoutChangeListener(new OmniboxLayoutListener(this, 0));
	}

	@Override
	public final void onKeyboardChanged(boolean visible) {
		// The cast holds because createToolbarHandler here returns an AppbarActions.
		var actions = (AppbarActions) toolbarHandler;
		// Compact mode follows keyboard visibility; the card is updated only when the mode
		// actually changes.
		if (actions.compactMode != visible) {
            actions.compactMode = visible;
            actions.applyAppbarState();
		}
	}

	@Override
	public final void onBottomChanged(boolean visible) {
		if (suppressLayout) {
			return;
		}
		OmniBar omniBar = state;
		// When the bottom becomes visible, a visible popup is dismissed; when it becomes hidden,
		// the popup is shown unless one is already visible.
		if (visible) {
			BrowserUiHolder holder = (BrowserUiHolder) omniBar.callbackFactory.get();
			Popup popup = holder.toolbarController.popup;
			if (popup != null && popup.view.getVisibility() == View.VISIBLE) {
				Popup currentPopup = holder.toolbarController.popup;
				// The popup field is read again before dismissing; nothing is dismissed if it is
				// null.
				if (currentPopup != null) {
					currentPopup.dismiss();
				}
			}
		} else {
			BrowserUiHolder holder = (BrowserUiHolder) omniBar.callbackFactory.get();
			Popup popup = holder.toolbarController.popup;
			if ((popup == null || popup.view.getVisibility() != View.VISIBLE)) {
				holder.toolbarController.showPopup();
			}
		}
	}
	
	@Override
	public final ToolbarHandler createToolbarHandler() {
		return new AppbarActions(toolbar);
	}
	
	@Override
	public final void onResume() {
		suppressLayout = true;
	}

	@Override
	public final void onDetach() {
		suppressLayout = false;
	}
	
	@Override
	public final int getHeight() {
		// Covers the card's top offset plus its inset, e.g. 80 + 8 = 88 px. This replaces
		// TopToolbarTablet's tabBarHeight.
		return topOffset + actionsTranslation;
	}

	@Override
    public final void onFullscreenChanged(boolean isFullscreen) {
		// The super call hides the start actions; the flag is cleared afterward.
		super.onFullscreenChanged(isFullscreen);
        suppressLayout = false;
	}

	/** The omnibox's buttons follow the appbar's modes, as on the phone's top toolbar. */
	@Override
	public final OmniBarButtonResolver createPresenter(OmniBoxRoot toolbar, com.opera.android.vpn.VpnController vpnController,
			androidx.lifecycle.Lifecycle lifecycle, unnamed.SearchEngineManager searchEngines,
			com.opera.android.settings.SettingsManager settings, BrowserActivity.ButtonListener activityDelegate) {
		return new AppbarModeResolver(toolbar, vpnController, lifecycle, searchEngines, settings, activityDelegate);
	}

	/** The appbar has no content view of its own (the omnibox card is drawn by TabletAppbar). */
	@Override
	public final View getContentView() {
		return null;
	}

	/** The omnibox, widened by actionsTranslation on each side and shifted down by it. */
	@Override
	public final com.opera.android.custom_views.AnchoringViewGroup.Anchor getAnchor() {
		return new com.opera.android.custom_views.AnchoringViewGroup.Anchor(omniboxContainer, -actionsTranslation, actionsTranslation);
	}

	@Override
	public final AnchorParams createStyle() {
		// Rebuilt on each call because it depends on the omnibox's current window position.
		return buildAnchorParams(omniboxContainer);
	}

    public final AnchorParams buildAnchorParams(View child){
        int width = child.getWidth();
        int spOffset = actionsTranslation;
        // Writes into the shared locationInWindow field instead of allocating an array on each
        // call.
        child.getLocationInWindow(locationInWindow);
        // The card extends actionsTranslation past each side: for a 400 px omnibox at window x 100
        // with an 8 px inset, the card is 416 px wide and starts at x 92.
        int x = locationInWindow[0] - spOffset;
    	// y comes from topOffset, not from the omnibox's window y, so only the horizontal position
    	// follows the view.
    	int y = topOffset + spOffset;
    	// Half the view's height gives the card fully rounded ends.
    	int cornerRadius = child.getHeight() / 2;
        return new AnchorParams(
        		width + spOffset * 2, -2, x, y, 
        		R.attr.appbarTabletOmniboxBgColor, noMarginX, paddingStart, paddingGap, cornerRadius, false, 0, y);
    }

	@Override
    public final ImageView getIcon() {
        // There is no profile icon, matching AppbarActions hiding action_profile.
        return null;
    }

	/**
	 * Controls the appbar's action groups and card. startShown and compactMode set the card's
	 * compact or expanded flag, shown sets its selected flag, and endShown slides the end actions
	 * in or out and enables or disables the page menu button. Each setter returns early when the
	 * value is unchanged.
	 */
	public static final class AppbarActions implements ToolbarHandler {
		
	    public final TabletAppbar appbar;
	    public final ViewGroup actionsEnd;
	    public final View pageMenuView;
	    public final View omniboxView;
	    public final int translationDistance;
	    public boolean compactMode;
	    public boolean startShown;
	    public boolean endShown;
	    public boolean shown;
	    public final boolean isRtl;
	
	    public AppbarActions(TopToolbarContainer container) {
	    	super();
	        // Layout direction decides the sign of every translation applied to the end actions.
	        isRtl = LayoutDirectionUtil.isRtl(container);
	        appbar = (TabletAppbar) ViewLookup.requireView(container, R.id.appbar_root);
	        ViewGroup actionsStart = (ViewGroup) ViewLookup.requireView(appbar, R.id.appbar_actions_start);
	        actionsEnd = (ViewGroup) ViewLookup.requireView(appbar, R.id.appbar_actions_end);
	        LayoutInflater inflater = LayoutInflater.from(appbar.getContext());
	        inflater.inflate(R.layout.appbar_tablet_content_actions_full_tablet_start, actionsStart, true);
	        inflater.inflate(R.layout.appbar_tablet_content_actions_full_tablet_end, actionsEnd, true);
	        translationDistance = appbar.getResources().getDimensionPixelSize(R.dimen.appbar_actions_translation_x_tablet);
	        // The end group starts slid outward by translationDistance, matching the initial
	        // endShown value of false.
	        if (isRtl) {
	            actionsEnd.setTranslationX(-translationDistance);
	        } else {
	            actionsEnd.setTranslationX(translationDistance);
	        }
	        pageMenuView = ViewLookup.requireView(appbar, R.id.toolbar_page_menu);
	        omniboxView = ViewLookup.requireView(appbar, R.id.omnibox_container);
	        ViewLookup.requireView(appbar, R.id.action_profile).setVisibility(View.GONE);
	        int actionsStartWidth = 0;
	        // Before layout getWidth() is 0, so the group is measured with unspecified specs to
	        // obtain a width.
	        if (!actionsStart.isLaidOut()) {
	            actionsStart.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
	            actionsStartWidth = actionsStart.getMeasuredWidth();
	        } else {
	            actionsStartWidth = actionsStart.getWidth();
	        }
	        ViewUtils.EnablingVisitor enablingVisitor = ViewUtils.ENABLED_SETTER;
	        // Keep the omnibox clear of the start and end action groups.
	        ViewGroup.LayoutParams layoutParams = omniboxView.getLayoutParams();
	        // Margins are set only for MarginLayoutParams, and layout params are reapplied only
	        // when the margin differs, avoiding a needless relayout.
	        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
	            ViewGroup.MarginLayoutParams omniboxLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
	            if (omniboxLayoutParams.getMarginStart() != actionsStartWidth) {
	                omniboxLayoutParams.setMarginStart(actionsStartWidth);
	                omniboxView.setLayoutParams(layoutParams);
	            }
	        }
	        int actionsEndWidth = this.measureActionsWidth();
	        ViewGroup.LayoutParams layoutParams2 = omniboxView.getLayoutParams();
	        if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
	            ViewGroup.MarginLayoutParams omniboxLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
	            // The hidden end group is shifted outward by translationDistance, so only its
	            // width minus that distance overlaps the bar: 120 px wide with a 40 px shift gives
	            // an 80 px end margin.
	            if (omniboxLayoutParams2.getMarginEnd() != actionsEndWidth - translationDistance) {
	                omniboxLayoutParams2.setMarginEnd(actionsEndWidth - translationDistance);
	                omniboxView.setLayoutParams(layoutParams2);
	            }
	        }
	    }
	
	    @Override
	    public final void setActive(boolean visible) {
	        if (visible == shown) {
	            return;
	        }
	        shown = visible;
	        // Only the card's selected flag changes, and it is redrawn only when that flag
	        // differs.
	        if (appbar.cardDrawable.selected != visible) {
                appbar.cardDrawable.selected = visible;
                appbar.invalidate();
	        }
	    }
	
	    @Override
	    public final void setShown(boolean shown) {
	        if (shown == startShown) {
	            return;
	        }
	        startShown = shown;
	        applyAppbarState();
	    }
	
	    @Override
	    public final void setActionsVisible(boolean shown) {
	        if (shown == endShown) {
	            return;
	        }
	        endShown = shown;
	        // Toggling the end actions animates over 150 ms.
	        this.animateActions(150L);
	    }
	
	    @Override
	    public final void updateLayout() {
	        // A zero duration moves the end group straight to the position that endShown calls
	        // for.
	        animateActions(0L);
	    }
	
	    public final void animateActions(long duration) {
	        View actions = actionsEnd;
	        // Before layout there is nothing to animate, so the move is applied instantly.
	        if (!actions.isLaidOut()) {
	            duration = 0;
	        }
	        // The target is 0 when shown and translationDistance when hidden, negated for RTL.
	        int translation = endShown ? 0 : translationDistance;
	        if (isRtl) {
	            translation = -translation;
	        }
	        actions.animate().translationX(translation).setDuration(duration).setInterpolator(Interpolators.STANDARD).setUpdateListener(new BarAnimationUpdater(this, 0)).setListener(new AnimatorListenerAdapter() {
	
	            @Override  // android.animation.AnimatorListenerAdapter
	            public final void onAnimationEnd(Animator animator) {
	                // The page menu is disabled only after a hide finishes and enabled as soon as
	                // a show starts, so it stays enabled while the group is sliding.
	                if (!endShown) {
	                    pageMenuView.setEnabled(false);
	                }
	            }
	
	            @Override  // android.animation.AnimatorListenerAdapter
	            public final void onAnimationStart(Animator animator) {
	                if (endShown) {
	                    pageMenuView.setEnabled(true);
	                }
	            }
	        }).start();
	    }
	
	    // Measures the end actions, with an unspecified size if they are not laid out yet.
	    public final int measureActionsWidth() {
	        View view = actionsEnd;
	        int result = 0;
	        if (!view.isLaidOut()) {
	            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
	            result = view.getMeasuredWidth();
	        } else {
	            result = view.getWidth();
	        }
	        return result;
	    }
	
	    public final void applyAppbarState() {
	        // Compact and expanded are exclusive: with startShown true exactly one is set,
	        // depending on compactMode; with startShown false both are cleared.
	        boolean compactStart = startShown && compactMode;
	        if (appbar.cardDrawable.compactShown != compactStart) {
                appbar.cardDrawable.compactShown = compactStart;
                appbar.invalidate();
	        }
	        compactStart = startShown && !compactMode;
	        if (appbar.cardDrawable.expandedShown != compactStart) {
                appbar.cardDrawable.expandedShown = compactStart;
                appbar.invalidate();
	        }
	    }
	}
}
