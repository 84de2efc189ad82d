/*
 * Hosts the tab gallery and routes layout changes, back presses, keyboard shortcuts and the tab
 * menu to it. On a layout change, onLayout recomputes the gallery layout under the surface view's
 * frame renderer lock and keeps the scroll position. It also schedules a refresh 200 ms later and
 * resumes the surface view when a pause is marked pending. Back closes an open menu or else hides
 * the gallery, and the late back hook opens the menu at anchorView. TabGalleryMenuCallback fills
 * that menu and handles its items.
 */
package com.opera.android.tabui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.ContextMenuPopupHelper;
import com.opera.android.FocusRegistry;
import com.opera.android.browser.RecentlyClosedTabs;
import com.opera.android.browser.RecentlyClosedTabsSheet;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.ui.RequestQueue;
import com.opera.android.ui.ViewRequestQueue;

import unnamed.TabMenuSource;
import unnamed.ViewFinder;
import unnamed.KeyboardShortcuts;
import unnamed.ActivityServices;
import unnamed.CloseAllTabsAction;
import unnamed.ConfirmDialogs;

public class TabGalleryContainer extends LayoutDirectionFrameLayout implements FocusRegistry.FocusListener {
    /**
     * Cast to BrowserActivity by the menu code to reach the tab manager, the gallery controller
     * and the snackbar queue.
     */
    public TabGalleryController.TabGalleryHost listener;
    public TabManager browserTabs;
    public TabGallery tabGallery;
    public View anchorView;
    public boolean galleryHidden;
    public KeyboardShortcuts shortcutHandler;
    public final TabGalleryMenuCallback menuCallback = new TabGalleryMenuCallback();

    public TabGalleryContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs only when the layout really changed and the gallery exists with a non-zero
        // layoutState.
        if (changed) {
            TabGallery gallery = this.tabGallery;
            if (gallery != null && gallery.layoutState != 0) {
                // Holding the frame renderer's lock keeps frames from being drawn mid-update. The
                // scroll index is read before recalculateLayout and turned back into an offset
                // afterwards, so the same tab stays in view.
                synchronized (gallery.surfaceView.renderer) {
                    int index = gallery.getScrollIndex();
                    gallery.recalculateLayout();
                    synchronized (gallery.layoutLock) {
                        gallery.layoutLock.reset();
                        gallery.scroller.setOffset(gallery.getScrollOffset(index));
                        gallery.surfaceView.requestRender();
                    }
                    gallery.animator.stop();
                    gallery.refresh(true);
                }
                // The follow-up refresh runs on the surface view 200 ms later and is recorded in
                // pendingActions; none is scheduled once the gallery is destroyed.
                LayoutRefreshTask refreshTask = new LayoutRefreshTask(gallery);
                if (!gallery.destroyed) {
                    TabGallery.DelayedAction action = gallery.new DelayedAction(refreshTask);
                    gallery.pendingActions.add(action);
                    gallery.surfaceView.postDelayed(action, 200L);
                }
                TabGallery.PauseState pauseState = gallery.pauseState;
                // A pause marked pending is turned into a resume here, and the surface view's
                // rendering restarts.
                if (pauseState.pausePending) {
                    pauseState.resumed = true;
                    pauseState.pausePending = false;
                    gallery.surfaceView.onResume();
                }
            }
        }
    }

    @Override
    public final boolean onBackPressed2() {
        // Back first closes the popup menu if it is showing; only when nothing was showing does it
        // hide the gallery with animation. Either way the press counts as handled.
        if (!this.menuCallback.dismissIfShowing()) {
            this.hideGallery(true);
        }
        return true;
    }

    @Override
    public final boolean onBackPressedLate() {
        this.menuCallback.show(this.anchorView);
        return true;
    }

    @Override
    public final boolean isBlockingActive() {
        this.onBackPressed2();
        return true;
    }

    @Override
    public final boolean allowsBackNavigation() {
        return true;
    }

    public final void hideGallery(boolean animate) {
        this.menuCallback.dismissIfShowing();
        this.galleryHidden = false;
        this.tabGallery.hide(animate);
    }

    @Override
    public final KeyboardShortcuts getPopupStyle() {
        // Built on the first call and reused afterwards; the two shortcuts add a normal tab and a
        // private tab.
        if (this.shortcutHandler == null) {
            this.shortcutHandler = new KeyboardShortcuts(new KeyboardShortcuts.Shortcut[]{new KeyboardShortcuts.Shortcut(R.id.kbd_shortcut_tab_gallery_new_tab, 2, 48, () -> tabGallery.addTab(false)), new KeyboardShortcuts.Shortcut(R.id.kbd_shortcut_tab_gallery_new_tab_private_mode, 6, 42, () -> tabGallery.addTab(true))});
        }
        return this.shortcutHandler;
    }

    public final class TabGalleryMenuCallback extends ContextMenuPopupHelper {
        @Override
        public final boolean isAnchorInLowerHalf(View view) {
            return true;
        }

        @Override
        public final void populateMenu(TabMenuSource menuSource, View view) {
            menuSource.inflate(R.menu.tab_menu_menu);
            // Storage is loaded first so the emptiness check sees the saved list; the recently
            // closed entry is removed when that list is empty.
            RecentlyClosedTabs recentlyClosedTabs = ((BrowserActivity) TabGalleryContainer.this.listener).tabManager.recentlyClosedTabs;
            recentlyClosedTabs.storage.ensureLoaded();
            if (recentlyClosedTabs.recentlyClosed.isEmpty()) {
                menuSource.menu.removeItem(R.id.tab_menu_recently_closed);
            }
        }

        @Override
        public final boolean onMenuItemClick(MenuItem item) {
            int itemId = item.getItemId();
            TabGalleryContainer container = TabGalleryContainer.this;
            if (itemId == R.id.tab_menu_close_all_tabs) {
                // Closing all tabs asks for confirmation first, and CloseAllTabsAction receives
                // this container.
                ConfirmDialogs.show(container.getContext(), 0, R.string.close_all_tabs_message, R.string.close_button, new CloseAllTabsAction(container));
                return true;
            } else if (itemId == R.id.tab_menu_recently_closed) {
                // The sheet is enqueued on the context's request queue with the recently closed
                // list, the gallery's active tab, the gallery controller, the snackbar queue and a
                // callback built from the activity.
                RequestQueue requestQueue = ViewFinder.requestQueueFor(container.getContext());
                RecentlyClosedTabs recentlyClosedTabs = container.browserTabs.recentlyClosedTabs;
                Tab activeTab = container.tabGallery.getActiveTab();
                TabGalleryController controller = ((BrowserActivity) container.listener).getTabGalleryController();
                BrowserActivity activity = (BrowserActivity) container.listener;
                ViewRequestQueue viewRequestQueue = activity.uiController.snackbarQueue;
                BrowserActivity.RecentlyClosedCallback callback = activity.new RecentlyClosedCallback(activity.getMainUi(), ActivityServices.from(activity));
                requestQueue.enqueue(new RecentlyClosedTabsSheet.SheetFactory(recentlyClosedTabs, activeTab, controller, viewRequestQueue, callback));
                return true;
            } else if (itemId == R.id.tab_menu_add_tab_normal) {
                container.tabGallery.addTab(false);
                return true;
            } else if (itemId == R.id.tab_menu_add_tab_private) {
                container.tabGallery.addTab(true);
                return true;
            } else {
                // Returning false leaves other item ids to the caller's other handlers.
                return false;
            }
        }
    }
}
