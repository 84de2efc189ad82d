package com.opera.android.tabui;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FocusRegistry;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ContextDrawables;
import unnamed.DeepLinkRouter;
import unnamed.GalleryConfig;
import unnamed.TabGalleryColors;
import unnamed.TabListHolder;

/**
 * The tab gallery: the tabs as a horizontal strip of thumbnails in the GL surface view, one item
 * per tab plus the private-mode slot past the last tab. It keeps the strip's layout and scroll
 * offset, which tab is centred (the current tab), whether the private tabs are shown, and its
 * state: 0 hidden, 1 moving (showing or hiding), 2 shown.
 */
public final class TabGallery {

    /** The gallery's owner (the tab gallery controller); its listeners hear show and hide. */
    public interface Callbacks {
    }

    /** A view that follows the gallery's normal/private look. */
    public interface Observer {
        void updateTheme();
    }

    /** Hears that an item's thumbnail changed. */
    public interface ItemHost {
        void onTabItemUpdated(TabItem item);
    }

    /** The size of the gallery and of one thumbnail in it, in pixels. */
    public static final class GalleryLayout {
        public int width;
        public int height;
        public int thumbnailWidth;
        public int thumbnailHeight;
        /** The distance between the starts of two neighbouring thumbnails. */
        public int step;
    }

    /** A surface pause that waits for the next layout, and whether the surface was resumed. */
    public static final class PauseState {
        public boolean pausePending;
        public boolean resumed;
    }

    /** Guards the layout while it is rebuilt; reset drops the change counted so far. */
    public static final class LayoutLock {
        public int changes;

        public final void reset() {
            changes = 0;
        }
    }

    /** The strip's scroll offset in pixels. */
    public static final class Scroller {
        public float offset;

        public final void setOffset(float offset) {
            this.offset = offset;
        }
    }

    /** The running scroll animation, if any. */
    public final class Animator {
        public ValueAnimator running;

        /** Moves the strip to offset, over duration ms (0: at once). */
        public final void scrollTo(float offset, int duration) {
            stop();
            if (duration <= 0) {
                scroller.setOffset(offset);
                surfaceView.requestRender();
                return;
            }
            ValueAnimator animator = ValueAnimator.ofFloat(scroller.offset, offset);
            animator.setDuration(duration);
            animator.addUpdateListener(a -> {
                scroller.setOffset((Float) a.getAnimatedValue());
                surfaceView.requestRender();
            });
            // Done, the strip is no longer busy (a cancel by stop() has cleared it already).
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator a) {
                    if (running == a) running = null;
                }
            });
            running = animator;
            animator.start();
        }

        public final void stop() {
            ValueAnimator animator = running;
            running = null;
            if (animator != null) {
                animator.cancel();
            }
        }
    }

    /** Whether a show, hide or new-tab transition is running. */
    public final class Transitions {
        public boolean adding;

        public final boolean isBusy() {
            return state == 1 || adding || animator.running != null;
        }

        public final boolean isAddBusy() {
            return adding;
        }
    }

    /** The gallery's items, one per tab. */
    public final class TabItems {
        public final HashMap<Tab, TabItem> byTab = new HashMap<>();

        public final TabItem getTabItem(Tab tab) {
            return byTab.get(tab);
        }
    }

    /** The thumbnail manager's host: the gallery whose items show the thumbnails. */
    public final class ThumbnailCallback implements TabThumbnailManager.ThumbnailHost, ItemHost {
        public final TabGallery gallery = TabGallery.this;

        @Override
        public final void onTabItemUpdated(TabItem item) {
            surfaceView.requestRender();
        }
    }

    /** Runs a task later unless the gallery was destroyed first; it leaves pendingActions as it runs. */
    public final class DelayedAction implements Runnable {
        public final Runnable task;

        public DelayedAction(Runnable task) {
            this.task = task;
        }

        @Override
        public final void run() {
            pendingActions.remove(this);
            if (!destroyed) {
                task.run();
            }
        }
    }

    public final TabGalleryController.TabGalleryHost host;
    public final Callbacks callbacks;
    public final MultiRendererGLSurfaceView glView;
    public final MultiRendererGLSurfaceView surfaceView;
    public final TabListHolder tabList;
    public final TabThumbnailManager thumbnails;
    public final TabGalleryColors colors;
    public final GalleryLayout layout = new GalleryLayout();
    public final LayoutLock layoutLock = new LayoutLock();
    public final Scroller scroller = new Scroller();
    public final Animator animator = new Animator();
    public final Transitions transitions = new Transitions();
    public final TabItems tabItems = new TabItems();
    public final PauseState pauseState = new PauseState();
    public final List<DelayedAction> pendingActions = new ArrayList<>();
    public final ThumbnailCallback thumbnailHost;
    /** 0 hidden, 1 moving, 2 shown. */
    public int state;
    /** 0 until the first layout was computed. */
    public int layoutState;
    public boolean destroyed;
    public boolean privateMode;
    /** Whether the gallery takes touches; the toolbar turns it off while it acts. */
    public boolean enabled = true;

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        this.glView.setEnabled(enabled);
    }

    /** config: the gallery's configuration, which the model here does not read. */
    public TabGallery(TabGalleryController.TabGalleryHost host, Callbacks callbacks, MultiRendererGLSurfaceView glView,
            TabManager tabManager, GalleryConfig config) {
        this.host = host;
        this.callbacks = callbacks;
        this.glView = glView;
        this.surfaceView = glView;
        this.tabList = new TabListHolder(tabManager);
        this.thumbnailHost = new ThumbnailCallback();
        this.thumbnails = new TabThumbnailManager(glView.getContext(), thumbnailHost);
        thumbnails.tabs = tabManager;
        this.colors = loadColors(glView.getResources());
    }

    private static TabGalleryColors loadColors(Resources res) {
        return new TabGalleryColors(color(res, R.color.tab_gallery_background), color(res, R.color.tab_gallery_private_background),
                color(res, R.color.tab_gallery_button), color(res, R.color.tab_gallery_private_button),
                color(res, R.color.tab_gallery_fab_icon), color(res, R.color.tab_gallery_private_fab_icon),
                color(res, R.color.tab_gallery_icon), color(res, R.color.tab_gallery_private_icon),
                color(res, R.color.tab_gallery_icon), color(res, R.color.tab_gallery_private_icon));
    }

    private static int color(Resources res, int id) {
        return res.getColor(id, null);
    }

    /** Computes the layout once, the first time the gallery is needed. */
    public final void ensureInitialized() {
        if (layoutState == 0) {
            recalculateLayout();
            layoutState = 1;
            refresh(true);
        }
    }

    /** Thumbnails take 60% of the gallery's size; neighbours sit 5% of the width apart. */
    public final void recalculateLayout() {
        GalleryLayout layout = this.layout;
        layout.width = surfaceView.getWidth();
        layout.height = surfaceView.getHeight();
        layout.thumbnailWidth = (int) (layout.width * 0.6f);
        layout.thumbnailHeight = (int) (layout.height * 0.6f);
        layout.step = layout.thumbnailWidth + (int) (layout.width * 0.05f);
        layoutLock.changes++;
    }

    public final float getScrollOffset(int index) {
        return (float) index * layout.step;
    }

    /** The index of the item nearest the centre, within the items shown. */
    public final int getScrollIndex() {
        int step = layout.step;
        int index = step > 0 ? Math.round(scroller.offset / step) : 0;
        return Math.max(0, Math.min(index, tabList.getTabCount()));
    }

    /** The tab of the active tab manager. */
    public final Tab getActiveTab() {
        return tabList.getActiveTab();
    }

    /** The tab centred in the gallery; while hidden, the active tab. */
    public final Tab getCurrentTab() {
        if (state == 0 || layout.step == 0) {
            return tabList.getActiveTab();
        }
        return tabList.getTabAt(getScrollIndex());
    }

    /** Rebuilds the items when relayout (one per tab, kept for tabs still open), then redraws. */
    public final void refresh(boolean relayout) {
        if (relayout) {
            HashMap<Tab, TabItem> old = new HashMap<>(tabItems.byTab);
            tabItems.byTab.clear();
            for (int i = 0; i <= tabList.getTabCount(); i++) {
                Tab tab = tabList.getTabAt(i);
                TabItem item = old.get(tab);
                if (item == null) {
                    item = new TabItem(thumbnails, tab, thumbnailHost, layout);
                    item.setThumbnail(thumbnails.getThumbnail(tab));
                    item.imageView.setImage(thumbnails.getPlaceholder(tab, layout));
                }
                tabItems.byTab.put(tab, item);
            }
        }
        surfaceView.requestRender();
    }

    /** Scrolls to the item at index, animated. */
    public final void showTab(int index) {
        ensureInitialized();
        animator.scrollTo(getScrollOffset(index), 250);
    }

    /**
     * A new tab was opened from the gallery: it gets its item, the strip scrolls to it, and after
     * delay ms the gallery switches to it.
     */
    public final void showNewTab(int delay, int duration, Tab tab, boolean animate) {
        transitions.adding = true;
        refresh(true);
        int index = tabList.indexOf2(tab);
        animator.scrollTo(getScrollOffset(Math.max(index, 0)), duration);
        DelayedAction action = new DelayedAction(() -> {
            transitions.adding = false;
            switchTab(tab, animate);
        });
        pendingActions.add(action);
        surfaceView.postDelayed(action, delay);
    }

    /** Makes tab the active tab (the private slot is no tab) and leaves the gallery. */
    public final void switchTab(Tab tab, boolean animate) {
        int index = tabList.indexOf2(tab);
        if (index >= 0 && index < tabList.getTabCount()) {
            ((TabManager) tabList.primary).activateTab(tab);
        }
        hide(animate);
    }

    /** Opens a new normal or private tab after the current one and shows it. */
    public final void addTab(boolean isPrivate) {
        BrowserTab tab = ((BrowserActivity) host).openNewTab(isPrivate, getCurrentTab(), false, DeepLinkRouter.TabUI);
        showNewTab(250, 250, tab, true);
    }

    /** Shows the strip, centred on the active tab (TabGalleryController.show). */
    public final void show() {
        if (state != 0) {
            return;
        }
        ensureInitialized();
        refresh(true);
        scroller.setOffset(getScrollOffset(tabList.getCurrentIndex()));
        state = 2;
    }

    /** Leaves the gallery; the controller's listeners hear the hide start and end. */
    public final void hide(boolean animate) {
        if (state == 0) {
            return;
        }
        animator.stop();
        state = 1;
        TabGalleryController controller = callbacks instanceof TabGalleryController ? (TabGalleryController) callbacks : null;
        if (controller != null) {
            for (TabGalleryController.TabGalleryListener listener : controller.listeners) {
                listener.onHideStarted();
            }
        }
        Runnable finish = () -> {
            state = 0;
            if (controller != null) {
                // The gallery's views leave the screen and back goes to the browser again.
                controller.container.setVisibility(View.GONE);
                ((FocusRegistry) host).removeListener(controller.container);
                for (TabGalleryController.TabGalleryListener listener : controller.listeners) {
                    listener.onHidden();
                }
            }
        };
        if (animate) {
            DelayedAction action = new DelayedAction(finish);
            pendingActions.add(action);
            surfaceView.postDelayed(action, 250L);
        } else {
            finish.run();
        }
    }

    /** Draws the gallery in the theme's colours; updateTheme reloads them from the context. */
    public final class Renderer {
        /** The colours of the current theme; null until the first update (the gallery's colors stand till then). */
        public TabGalleryColors colors;

        public final void updateTheme(android.content.Context context) {
            colors = loadColors(context.getResources());
        }
    }

    /** The grid of tab thumbnails; invalidate(true) drops the computed layout as well. */
    public final class TabGrid {
        public final void invalidate(boolean relayout) {
            if (relayout) {
                layoutState = 0;
            }
            glView.requestRender();
        }
    }

    public final Renderer renderer = new Renderer();
    public final TabGrid tabGrid = new TabGrid();
}
