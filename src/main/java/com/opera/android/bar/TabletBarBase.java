/*
 * The shared base for tablet bottom bars. Its constructor reads the tablet appbar heights and
 * obtains a ToolbarHandler from the abstract factory method. It then wires the profile and page
 * menu buttons, the tab strip (tab manager, active tab, listeners) and the tab count button.
 * Reset, fullscreen, layout, visibility and page-change events are forwarded to the toolbar
 * handler as show, hide, relayout, active and action-visibility calls. Subclasses choose the
 * handler and may override the heights.
 */
package com.opera.android.bar;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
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
import unnamed.MenuClickHandler;
import unnamed.PageMenuButtonController;
import unnamed.ProfileButtonController;
import unnamed.SystemInsets;
import unnamed.TabBarTask;
import unnamed.TabGalleryClickListener;
import unnamed.TabGalleryLongClickListener;
import unnamed.ToolbarHandler;

public abstract class TabletBarBase extends BottomToolbarController {
    
    public final ProfileButtonController profileHandler;
    public final PageMenuButtonController pageMenuHandler;
    public final int fullHeight;
    public final int tabBarHeight;
	public final ToolbarHandler toolbarHandler;
   
    public TabletBarBase(
    		OmniBar.BarFactory barFactory, TabManager tabManager,
    		ViewGroup container, BottomBar bottomBar,
    		BrowserActivity.BrowserCallbacks actions, SystemInsets systemInsets,
    		NotificationController notificationController,
    		LifecycleOwner lifecycleOwner) {
        super(barFactory, tabManager, container, bottomBar, systemInsets);
        Resources resources = container.getResources();
        fullHeight = resources.getDimensionPixelSize(R.dimen.appbar_full_height_tablet);
        tabBarHeight = resources.getDimensionPixelSize(R.dimen.appbar_height_tablet);
        
        // Called from the constructor, so overrides run before their own class's fields are
        // initialized.
        toolbarHandler = createToolbarHandler();
        profileHandler = new ProfileButtonController(
        	(ImageView) container.findViewById(R.id.action_profile), notificationController,
        	lifecycleOwner.getLifecycle(), new MenuClickHandler(actions, 3));
        pageMenuHandler = new PageMenuButtonController(container.findViewById(R.id.toolbar_page_menu), actions);
        TabletTabBar tabBar = (TabletTabBar) container.findViewById(R.id.tab_bar);
        tabBar.closedTabsPageSupplier = new ClosedTabsPageSupplier(actions);
        // The strip must have the tab manager before the active tab and listeners are set on it.
        tabBar.tabStrip.tabManager = tabManager;
        tabBar.setActiveTab(tabManager.activeTab);
        tabManager.addListener(tabBar.new TabListener());
        tabManager.addListener(tabBar.new ActiveTabListener());
        // Assigning the field replaces any callback set before on this tab manager.
        tabManager.activeTabChangedCallback = new TabBarTask(tabBar, 5);
        tabBar.setVisibility(View.VISIBLE);
        // The strip starts collapsed but visible.
        tabBar.setExpanded(false);
        TabCountButton tabCountButton = (TabCountButton) container.findViewById(R.id.tab_bar_tab_gallery);
        new TabCountButton.Updater(tabManager, tabCountButton);
        tabCountButton.setOnClickListener(new TabGalleryClickListener(actions, 3));
        tabCountButton.setOnLongClickListener(new TabGalleryLongClickListener(actions, 2));
    }

    public abstract ToolbarHandler createToolbarHandler();

    @Override
    public int getHeight() {
        // Height is the single-row tablet height; the minimum is the full height. CompactBottomBar
        // overrides both.
        return tabBarHeight;
    }

    @Override
	public int getMinHeight() {
    	return fullHeight;
    }

    @Override
    public final ImageView getIcon() {
    	return profileHandler.button;
    }

    @Override
    public final View getExtraView() {
        return pageMenuHandler.view;
    }

    @Override
    public final void resetPosition() {
        super.resetPosition();
        // After the position is reset, the start actions are shown again.
        toolbarHandler.setShown(true);
    }
    
    @Override
    public final void onFullscreenChanged(boolean isFullscreen) {
        // The start actions are hidden whether fullscreen is being entered or left.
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
        // Whether the end actions show is decided from the URL field's current text, not from the
        // tab passed in.
        boolean showActions = shouldShowActions(state.controller.urlField.getText().toString());
        toolbarHandler.setActionsVisible(showActions);
    }
    
    public static final class VisibilityListener implements AppbarLayoutBase.OffsetListener {

		public final View anchorView;

		public VisibilityListener(View view) {
			anchorView = view;
		}

		@Override
		public final void onProgress(float progress) {
			// Only a progress of exactly 0 hides the view, and INVISIBLE keeps its layout space.
			anchorView.setVisibility(progress != 0f ? View.VISIBLE: View.INVISIBLE);
		}
	}
}
