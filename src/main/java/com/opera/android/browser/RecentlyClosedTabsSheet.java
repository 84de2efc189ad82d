/*
 * Presents recently closed tabs in a bottom sheet dialog. The constructor copies the stored closed
 * tabs into recentTabs, which the adapter displays and ItemSwipeCallback edits. createView
 * inflates the layout, fills binding and wires the list, swipe-to-delete and the delete-all
 * button. RecentTabsSheetHost builds the sheet behavior and sizes its peek height in whole rows.
 * HandleAnimationCallback keeps the handle icon in step with the sheet state and closes the dialog
 * when the sheet is hidden.
 */
package com.opera.android.browser;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.browser.operb.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.opera.android.BrowserActivity;
import com.opera.android.custom_views.ExactHeightRecyclerView;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.tabui.TabGalleryController;
import com.opera.android.ui.SnackbarRequest;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.ui.ViewRequestQueue;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AnimatableWrapperDrawable;
import unnamed.BottomSheetDialogHost;
import unnamed.BottomSheetShapeCallback;
import unnamed.ChangeDispatcher;
import unnamed.ClickDispatcher;
import unnamed.ClickDispatcher2;
import unnamed.ClickListener;
import unnamed.DialogSheetHost;
import unnamed.CallbackDispatcher;
import unnamed.LayoutChangeCallback;
import unnamed.SheetHost;
import unnamed.SheetPresenter;
import unnamed.SnackbarWrapper;
import unnamed.SwipeHelper;
import unnamed.SwipeTouchHelper;
import unnamed.ThemeAttributes2;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

public final class RecentlyClosedTabsSheet extends SheetPresenter
{
	{
		// The instance initializer runs before the constructor body, so recentTabs already exists
		// when the constructor fills it and hands it to the adapter.
		this.recentTabs = new ArrayList<>();
		this.deleteAction = new SwipeHelper.SwipeAction(R.attr.swipeDeleteBgColor, R.drawable.ic_material_delete, R.string.delete);
	}

	public final ArrayList recentTabs;

	public final SwipeHelper.SwipeAction deleteAction;

	/**
	 * Set only by createView; showNewTabSnackbar reads binding.root, so createView must have run
	 * first.
	 */
	public Binding binding;

	/** The views of recently_closed_tabs_sheet. */
	public static final class Binding
	{
		public final LayoutDirectionFrameLayout root;
		public final StylingImageButton deleteAllButton;
		public final ExactHeightRecyclerView recentTabsRecycler;
		public final StylingImageView sheetHandle;

		public Binding(LayoutDirectionFrameLayout root, StylingImageButton deleteAllButton,
				ExactHeightRecyclerView recentTabsRecycler, StylingImageView sheetHandle)
		{
			this.root = root;
			this.deleteAllButton = deleteAllButton;
			this.recentTabsRecycler = recentTabsRecycler;
			this.sheetHandle = sheetHandle;
		}
	}

	public final RecentTabsAdapter adapter;

	public final TabGalleryController tabUi;

	public final RecentlyClosedTabs closedTabs;

	public final Tab tabsSource;

	public final ViewRequestQueue sheetManager;

	public final BrowserStrings listener;

	public RecentlyClosedTabsSheet(SheetHost sheetHost, RecentlyClosedTabs tabs, Tab tab, TabGalleryController tabUi1, ViewRequestQueue sheetManager1, BrowserStrings progressHider)
	{
		super(sheetHost);
		this.closedTabs = tabs;
		this.tabsSource = tab;
		this.tabUi = tabUi1;
		// Loads storage before recentlyClosed is copied; the copy is a snapshot taken once per
		// sheet.
		this.closedTabs.storage.ensureLoaded();
		this.recentTabs.clear();
		this.recentTabs.addAll(this.closedTabs.recentlyClosed);
		// The adapter shares recentTabs, so removals from this list and notifyItemRemoved stay
		// consistent.
		this.adapter = new RecentTabsAdapter(this.recentTabs, new ClickDispatcher2(this, 3), new ChangeDispatcher(this, 14));
		this.sheetManager = sheetManager1;
		this.listener = progressHider;
	}

	public static final class HandleAnimationCallback extends BottomSheetShapeCallback
	{
		/**
		 * Which handle drawable is shown. It starts false, so the first update replaces the
		 * layout's icon only when a straight handle is wanted.
		 */
		public boolean showingStraight;

		public final RecentTabsSheetHost host;

		public final ImageView handleView;

		public HandleAnimationCallback(RecentTabsSheetHost sheetHost, Dialog dialog, ViewGroup viewGroup, ImageView imageView, ClickDispatcher dispatcher)
		{
			super(dialog, viewGroup);
			this.host = sheetHost;
			this.handleView = imageView;
			imageView.setOnClickListener(dispatcher);
			this.updateHandleIcon();
		}

		@Override
		public final void onStateChanged(View view, int i)
		{
			// 5 is BottomSheetBehavior.STATE_HIDDEN. A hidden sheet closes the whole dialog and
			// records the dismissal as user interaction.
			if(i == 5)
			{
				UiRequestCoordinator.UiRequest.DismissReason reason = UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION;
				DialogSheetHost sheetHost = this.host;
				sheetHost.dismissReason = reason;
				sheetHost.dialog.dismiss();
			}
			this.updateHandleIcon();
		}

		@Override
		public final void updateShape()
		{
			super.updateShape();
			this.updateHandleIcon();
		}

		public final void updateHandleIcon()
		{
			RecentTabsSheetHost sheetHost = this.host;
			BottomSheetBehavior behavior = sheetHost.behavior;
			boolean showStraight;
			// 3 is STATE_EXPANDED. Only an expanded sheet whose peek height fits within the
			// content view gets the down handle. Every other case, including no behavior yet, gets
			// the straight one.
			if(behavior != null && behavior.getState() == 3 && behavior.getPeekHeight() <= this.contentView.getHeight())
			{
				showStraight = false;
			}
			else
			{
				showStraight = true;
			}
			// The drawable is replaced only when the wanted shape changes, so repeated callbacks
			// leave the current one in place.
			if(this.showingStraight != showStraight)
			{
				this.showingStraight = showStraight;
				Drawable animatedDrawable = AnimatedVectorDrawableCompat.create(sheetHost.getContext(),
						showStraight ? R.drawable.sheet_handle_animation_downstraight_straight
						: R.drawable.sheet_handle_animation_downstraight_down);
				// Fails at once if the animated vector resource could not be loaded.
				Objects.requireNonNull(animatedDrawable);
				AtomicBoolean animatable = new AtomicBoolean();
				AnimatableWrapperDrawable.forEachAnimatable(animatedDrawable, new CallbackDispatcher(animatable, 12));
				// The drawable is wrapped in AnimatableWrapperDrawable only when forEachAnimatable
				// set the flag; otherwise it is used as is.
				Drawable animatableDrawable = animatable.get() ? new AnimatableWrapperDrawable(animatedDrawable, false) : animatedDrawable;
				this.handleView.setImageDrawable(animatableDrawable);
			}
		}
	}

	@Override
	public final View createView(Context context)
	{
		View recentlyClosedTabsSheet = LayoutInflater.from(context).inflate(R.layout.recently_closed_tabs_sheet, null, false);
		// i tracks the id being looked up, so on failure the exception names the first missing
		// view.
		int i = R.id.delete_all;
		StylingImageButton deleteAll = (StylingImageButton) ViewFinder.findChildViewById(recentlyClosedTabsSheet, R.id.delete_all);
		if(deleteAll != null)
		{
			i = R.id.recent_tabs_recycler;
			ExactHeightRecyclerView recentTabsRecycler = (ExactHeightRecyclerView) ViewFinder.findChildViewById(recentlyClosedTabsSheet, R.id.recent_tabs_recycler);
			if(recentTabsRecycler != null)
			{
				i = R.id.sheet_handle;
				StylingImageView sheetHandle = (StylingImageView) ViewFinder.findChildViewById(recentlyClosedTabsSheet, R.id.sheet_handle);
				if(sheetHandle != null)
				{
					this.binding = new Binding((LayoutDirectionFrameLayout) recentlyClosedTabsSheet, deleteAll, recentTabsRecycler, sheetHandle);
					recentTabsRecycler.setLayoutManager(new LinearLayoutManager(recentTabsRecycler.getContext(), 1, false));
					recentTabsRecycler.setAdapter(this.adapter);
					(new SwipeTouchHelper(new SwipeHelper(context, new ItemSwipeCallback(this)))).attachToRecyclerView(recentTabsRecycler);
					this.binding.deleteAllButton.setOnClickListener(new ClickListener(this, 6));
					return this.binding.root;
				}
			}
		}
		// Reached only when one of the three lookups returned null; i still holds that view's id.
		String resourceName = recentlyClosedTabsSheet.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public final void showNewTabSnackbar(boolean flag)
	{
		// No snackbar at all while the tab UI toolbar is shown.
		if(!this.tabUi.isToolbarShown())
		{
			LayoutDirectionFrameLayout layoutDirectionFrameLayout = this.binding.root;
			View view = (View) layoutDirectionFrameLayout.getParent();
			// When flag is set or the sheet root has no parent, the snackbar is queued on
			// sheetManager and built later against the view the queue supplies. Otherwise it is
			// shown at once over the parent.
			if(flag || view == null)
			{
				SnackbarRequest snackbarRequest = new SnackbarRequest()
				{
					@Override
					public final SnackbarWrapper createSnackbar(View view)
					{
						return SnackbarWrapper.make(2500, view, RecentlyClosedTabsSheet.this.getContext2().getString(R.string.new_tab_opened));
					}
				};
				this.sheetManager.enqueue(snackbarRequest);
			}
			else
			{
				SnackbarWrapper snackbar = SnackbarWrapper.make(2500, view, this.getContext2().getString(R.string.new_tab_opened));
				snackbar.addElevation(view);
				snackbar.show();
			}
		}
	}

	public static final class SheetFactory extends SheetPresenter.SheetFactory
	{
		public final RecentlyClosedTabs tabs;

		public final Tab actions;

		public final TabGalleryController tabUi;

		public final ViewRequestQueue sheetManager;

		public final BrowserStrings listener;

		public SheetFactory(RecentlyClosedTabs recentlyClosedTabs, Tab tabActions, TabGalleryController tabUi1, ViewRequestQueue viewRequestQueue, BrowserActivity.RecentTabsCallback callback)
		{
			this.tabs = recentlyClosedTabs;
			this.actions = tabActions;
			this.tabUi = tabUi1;
			this.sheetManager = viewRequestQueue;
			this.listener = callback;
		}

		@Override
		public final SheetPresenter createSheet(SheetHost sheetHost, Tab tab)
		{
			// The tab argument is ignored; the sheet always gets the Tab stored in this factory.
			return new RecentlyClosedTabsSheet(sheetHost, this.tabs, this.actions, this.tabUi, this.sheetManager, this.listener);
		}

		@Override
		public final SheetHost createSheetHost(Context context)
		{
			return new RecentTabsSheetHost(context);
		}
	}

	public static final class RecentTabsSheetHost extends BottomSheetDialogHost
	{
		/**
		 * Set by createBehavior; applyPeekHeight reads it, so applyPeekHeight must not run before
		 * createBehavior.
		 */
		public View contentView;

		/** The behavior createBehavior made; null before that. HandleAnimationCallback reads it. */
		public BottomSheetBehavior behavior;

		public RecentTabsSheetHost(Context context)
		{
			super(ThemeAttributes2.resolveResourceId(context, R.attr.bottomSheetDialogThemeOpaqueNavbar, 0), context, true);
		}

		@Override
		public final BottomSheetBehavior createBehavior(ViewGroup viewGroup)
		{
			// Stored first because applyPeekHeight, called just below, measures this view.
			this.contentView = viewGroup;
			ImageView imageView = viewGroup.findViewById(R.id.sheet_handle);
			BottomSheetBehavior behaviour = BottomSheetBehavior.from(viewGroup);
			this.behavior = behaviour;
			this.applyPeekHeight(behaviour);
			viewGroup.addOnLayoutChangeListener(new LayoutChangeCallback(this, behaviour));
			behaviour.setHideableInternal(false);
			behaviour.setHideable(false);
			behaviour.setSkipCollapsed(true);
			// 4 is STATE_COLLAPSED, so the sheet opens at its peek height.
			behaviour.setState(4);
			// Handle clicks go to a ClickDispatcher for this host. The callback's constructor also
			// draws the first handle icon.
			behaviour.setBottomSheetCallback(new HandleAnimationCallback(this, this.dialog, viewGroup, imageView, new ClickDispatcher(this, 4)));
			return behaviour;
		}

		public final void applyPeekHeight(BottomSheetBehavior behavior)
		{
			// Sizes only a laid-out view with no pending layout; otherwise it retries after the
			// next global layout, so the height it reads is current.
			if(this.contentView.isLaidOut() && !this.contentView.isLayoutRequested())
			{
				Resources resources = this.contentView.getContext().getResources();
				int contentHeight = this.contentView.getHeight();
				int rowHeight = resources.getDimensionPixelSize(R.dimen.title_url_list_item_height);
				int preferredHeight = (int) ((float) rowHeight * 4.75f);
				// A zero or negative content height divides by Integer.MAX_VALUE, giving a ratio
				// near 0, so the preferred height is kept.
				float frac = (float) preferredHeight / (float) (contentHeight <= 0 ? Integer.MAX_VALUE : contentHeight);
				int max = preferredHeight;
				// Shrinks by whole rows while the peek takes more than 85% of the content height,
				// stopping once it is no longer above two rows. With 100 px rows the preferred
				// height is 475. Content of 500 gives 0.95, so 375 (0.75) is used. Content of 100
				// steps 475, 375, 275, 175 and stops at 175.
				if(preferredHeight > rowHeight * 2 && frac > 0.85)
				{
					max = preferredHeight;
					do
					{
						max -= rowHeight;
					}
					while(max > rowHeight * 2 && (float) max / (float) (contentHeight <= 0 ? Integer.MAX_VALUE : contentHeight) > 0.85);
				}
				behavior.setPeekHeight(max);
			}
			else
			{
				ViewUtils.addGlobalLayoutCallback(this.contentView, () -> applyPeekHeight(behavior));
			}
		}
	}

	/**
	 * A marker type; the adapter stores its listener as this type.
	 */
	public interface SheetListener
	{
	}
}
