/*
 * The shared base for tablet top toolbars. Like TabletBarBase, its constructor obtains a
 * ToolbarHandler from the abstract factory and wires the profile and page menu buttons, the tab
 * strip and the tab count button. It reports fixed values: docked, never hidden, no animation, and
 * a minimum height equal to the full appbar height. Its top inset adds the status bar to the
 * appbar height plus its shadow. Reset, fullscreen, layout, visibility and page-change events
 * reach the toolbar handler after the superclass handles them.
 */
package com.opera.android.bar;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.bar.tablet.TabletTabBar;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.custom_views.TabCountButton;
import com.opera.android.mainmenu.NotificationController;


import unnamed.ClosedTabsPageSupplier;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LruCache2;
import unnamed.MenuClickHandler;
import unnamed.PageMenuButtonController;
import unnamed.ProfileButtonController;
import unnamed.SystemInsets;
import unnamed.TabBarTask;
import unnamed.TabGalleryClickListener;
import unnamed.TabGalleryLongClickListener;
import unnamed.ToolbarHandler;

public abstract class TopToolbarTablet extends TopToolbarController {

	// Full height of the appbar including the shadow.
	public final int fullHeightWithShadow;
	// Full height of the appbar without the shadow.
	public final int fullHeight;
	// Height of the appbar on tablets.
	public final int tabBarHeight;

	/**
	 * Returned as the visibility state, starting at 0.
	 */
	public final LruCache2<Integer> tabCountState = new LruCache2<>(0);

	public final ToolbarHandler toolbarHandler;
	public final ProfileButtonController profileButton;
	public final PageMenuButtonController pageMenuButton;
	public final BrowserActivity.BrowserCallbacks browserActions;

	public TopToolbarTablet(OmniBar.BarFactory barFactory, TabManager tabManager, TopToolbarContainer container,
							BrowserActivity.BrowserCallbacks browserCallbacks, SystemInsets systemInsets,
							NotificationController notificationController,
							LifecycleOwner lifecycleOwner) {
		super(barFactory, tabManager, container, systemInsets);
		browserActions = browserCallbacks;
		Resources resources = container.getResources();
		int appbarFullHeight = resources.getDimensionPixelSize(R.dimen.appbar_full_height_tablet);
		fullHeightWithShadow =
				resources.getDimensionPixelSize(R.dimen.toolbar_shadow_height) + appbarFullHeight;
		fullHeight = resources.getDimensionPixelSize(R.dimen.appbar_full_height_tablet);
		tabBarHeight = resources.getDimensionPixelSize(R.dimen.appbar_height_tablet);

		// This runs inside the constructor, before any subclass field is assigned;
		// TabletAppbarToolbar's handler therefore uses only the inherited toolbar.
		toolbarHandler = createToolbarHandler();
		profileButton = new ProfileButtonController(
				(ImageView) container.findViewById(R.id.action_profile), notificationController,
				lifecycleOwner.getLifecycle(), new MenuClickHandler(browserCallbacks, 4));
		pageMenuButton = new PageMenuButtonController(container.findViewById(R.id.toolbar_page_menu), browserCallbacks);

		var tabGallery = (TabletTabBar) container.findViewById(R.id.tab_bar);
		tabGallery.closedTabsPageSupplier = new ClosedTabsPageSupplier(browserCallbacks);
		tabGallery.tabStrip.tabManager = tabManager;
		// The strip gets the tab manager first, then the current active tab, then the listeners
		// that keep it updated.
		tabGallery.setActiveTab(tabManager.activeTab);

		tabManager.addListener(tabGallery.new TabListener());
		tabManager.addListener(tabGallery.new ActiveTabListener());
		// This replaces whatever activeTabChangedCallback the tab manager held.
		tabManager.activeTabChangedCallback = new TabBarTask(tabGallery, 5);
		tabGallery.setVisibility(View.VISIBLE);
		tabGallery.setExpanded(false);

		var tabCountView = (TabCountButton) container.findViewById(R.id.tab_bar_tab_gallery);
		new TabCountButton.Updater(tabManager, tabCountView);
		tabCountView.setOnClickListener(new TabGalleryClickListener(browserCallbacks, 3));
		tabCountView.setOnLongClickListener(new TabGalleryLongClickListener(browserCallbacks, 2));
	}

	public abstract ToolbarHandler createToolbarHandler();

	@Override
	public int getHeight() {
		return tabBarHeight;
	}

	@Override
	public final int getMinHeight() {
		return fullHeight;
	}

	@Override
	public final int getTopInset() {
		// Content starts below the status bar and the shadowed appbar, e.g. 24 + 100 = 124 px.
		return toolbar.statusBarTop + fullHeightWithShadow;
	}

	@Override
	public ImageView getIcon() {
		return profileButton.button;
	}

	@Override
	public final View getExtraView() {
		return pageMenuButton.view;
	}

	@Override
	public final LruCache2 getVisibilityState() {
		return tabCountState;
	}

	@Override
	public final long getAnimationDuration() {
		// Position changes happen without animation.
		return 0L;
	}

	@Override
	public final BarPosition applyPosition(BarPosition position) {
		// Any requested position is ignored and the bar stays docked.
		return BarPosition.Docked;
	}

	@Override
	public final boolean isHidden() {
		// The toolbar never reports itself hidden, and minimizing has no effect.
		return false;
	}

	@Override
	public final void setMinimized(boolean value) {
	}

	@Override
	public final void resetPosition() {
		super.resetPosition();
		toolbarHandler.setShown(true);
	}

	@Override
	public void onFullscreenChanged(boolean b) {
		// The superclass handles the fullscreen change first, then the start actions are hidden
		// whatever the new state is.
		super.onFullscreenChanged(b);
		toolbarHandler.setShown(false);
	}

	@Override
	public final void onLayout() {
		toolbarHandler.updateLayout();
	}

	@Override
	public final void animateVisibility(boolean visible) {
		toolbarHandler.setActive(visible);
	}

	@Override
	public void onPageChanged(Tab tab) {
		// The URL field's text is read after the superclass has handled the page change.
		super.onPageChanged(tab);
		boolean showActions = shouldShowActions(state.controller.urlField.getText().toString());
		toolbarHandler.setActionsVisible(showActions);
	}

	public static final class ToolbarSlideListener implements AppbarLayoutBase.OffsetListener {

		public final TopToolbarController toolbar;
		public final View anchorView;

		public ToolbarSlideListener(TopToolbarController toolbar, View anchorView) {
			this.toolbar = toolbar;
			this.anchorView = anchorView;
		}

		@Override
		public final void onProgress(float progress) {
			// The bar slides up by the anchor's height as progress falls: with a 100 px anchor,
			// progress 0.25 gives −75 px, 1 gives 0 and 0 gives −100.
			float translation = -anchorView.getHeight() * (1f - progress);
			toolbar.setTranslation(translation);
		}
	}
}
