/*
 * Places a ReaderModeView inside the web contents' scrollable overlay container and keeps it lined
 * up with the end of the page. Each update measures how far the overlay's content reaches below
 * its layout root. It pads the page body by that height in CSS pixels through injected script. It
 * then scrolls the overlay by however much the container bottom, plus that height and the scroll
 * offset, exceeds the pixel value of the coordinates' a field, and shows the overlay only when
 * that amount is positive. Updates come from three sources registered in the constructor: layout
 * changes of the recycler container, scroll state changes and render coordinate updates.
 */
package unnamed;

import J.N;

import android.view.View;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.opera.android.articles.NoTouchRecyclerView;
import com.opera.android.utilities.MainThread;

import java.util.Locale;

import org.chromium.content.browser.GestureListenerManagerImpl;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

public final class BottomOverlayAdjuster implements View.OnLayoutChangeListener {
    public final WebContents contents;
    public final ViewGroup container;
    public final ReaderModeView overlay;
    /**
     * Margin in CSS pixels last written to the page body; a new value is injected only when this
     * changes or a forced update runs.
     */
    public int marginPx;
    /**
     * Works as a latch: once true, setOverlayVisible ignores further calls, so the overlay cannot
     * be hidden again through it.
     */
    public boolean overlayShown;
    public final NavigationObserver navigationListener;
    public ScrollAndShowRunnable scrollTask;
    public final ScrollListener scrollListener = new ScrollListener();
    public final LayoutRefresher layoutRunnable = new LayoutRefresher();
    /**
     * While true, updateOverlayPosition applies changes at once instead of posting the delayed
     * task.
     */
    public boolean animationRunning;

    public BottomOverlayAdjuster(WebContents webContents, ReaderModeView readerModeView) {
        this.contents = webContents;
        this.overlay = readerModeView;
        ViewGroup viewGroup = (ViewGroup) ViewUtils.findById(webContents.H2().getContainerView(), R.id.scrollable_overlay_container);
        this.container = viewGroup;
        // -1 is MATCH_PARENT for both dimensions, so the overlay fills the container.
        viewGroup.addView(readerModeView.container, new ViewGroup.LayoutParams(-1, -1));
        int bottom = viewGroup.getBottom();
        ViewRootHolder viewRootHolder = readerModeView.views;
        // The layout root is kept at least as tall as the container's bottom, so the height
        // measured in updateOverlayPosition counts only what lies below that.
        if (viewRootHolder.layoutRoot.getMinimumHeight() != bottom) {
            viewRootHolder.layoutRoot.setMinimumHeight(bottom);
        }
        ((NoTouchRecyclerView) viewRootHolder.recyclerContainer).addOnLayoutChangeListener(this);
        GestureListenerManagerImpl.e(webContents).b(scrollListener);
        ((WebContentsImpl) webContents).h.updateListeners.b(layoutRunnable);
        // Starts hidden; the second call shows it right away only when N() on the contents is
        // false, otherwise showing waits for the navigation observer.
        setOverlayVisible(false);
        if (!webContents.N()) {
            setOverlayVisible(true);
        }
        navigationListener = new NavigationObserver(webContents) {
            @Override
            public final void onNavigationFinished(NavigationInfo navigationInfo, GURL gurl, boolean z, int i) {
                // Only a finished navigation reporting 1 as its last argument shows the overlay,
                // and the observer then destroys itself so this happens once.
                if (i != 1) {
                    return;
                }
                BottomOverlayAdjuster.this.setOverlayVisible(true);
                destroy();
            }
        };
    }

    public final void setOverlayVisible(boolean visible) {
        if (this.overlayShown) {
            return;
        }
        this.overlayShown = visible;
        if (visible) {
            updateOverlayPosition(true, true);
            return;
        }
        ReaderModeView readerModeView = this.overlay;
        readerModeView.container.setVisibility(View.INVISIBLE);
    }

    public final void updateOverlayPosition(boolean delayed, boolean force) {
        ReaderModeView readerModeView = this.overlay;
        ViewRootHolder viewRootHolder = readerModeView.views;
        // How far the overlay's linear root extends below the layout root; zero means there is
        // nothing to place, so neither the margin nor the scroll changes.
        int height = viewRootHolder.linearRoot.getHeight() - viewRootHolder.layoutRoot.getBottom();
        if (height == 0) {
            return;
        }
        WebContents webContents = this.contents;
        org.chromium.content.browser.RenderCoordinatesImpl coordinates = ((WebContentsImpl) webContents).h;
        // Converts to CSS pixels, rounded up so the margin is never short: height 300 with device
        // scale 2.0 and page scale 1.0 gives 150.
        int marginCss = (int) Math.ceil(height / (coordinates.deviceScaleFactor * coordinates.pageScaleFactor));
        // Pads the page so that its end can scroll above the overlay.
        if (force || this.marginPx != marginCss) {
            this.marginPx = marginCss;
            N.M0GW10O8(webContents, String.format(Locale.US, "window.document.body.style.cssText += ';margin-bottom: %dpx !important;'", Integer.valueOf(marginCss)));
        }
        org.chromium.content.browser.RenderCoordinatesImpl coordinates2 = ((WebContentsImpl) webContents).h;
        int contentBottom = (int) Math.ceil(coordinates2.toPixels(coordinates2.a));
        int scrollOffset = (int) (coordinates2.getScrollYPix() - coordinates2.topOffset);
        // Amount the overlay must scroll, clamped at zero: container bottom 1000, height 300 and
        // scroll offset 500 against a content value of 1600 give 200.
        int overshoot = Math.max(this.container.getBottom() + height + scrollOffset - contentBottom, 0);
        // The overlay is visible only when it overlaps and the latch has been set.
        boolean show = overshoot > 0 && this.overlayShown;
        NonScrollableScrollView overlayView = readerModeView.container;
        // Nothing is posted or applied when the scroll and visibility already match.
        if (overshoot != overlayView.getScrollY() || show != (overlayView.getVisibility() == View.VISIBLE)) {
            // Any pending delayed task is cancelled first, so only the latest computed values get
            // applied.
            ScrollAndShowRunnable scrollAndShowRunnable = this.scrollTask;
            if (scrollAndShowRunnable != null) {
                MainThread.cancel(scrollAndShowRunnable);
                this.scrollTask = null;
            }
            // Delayed updates wait 500 ms in a ScrollAndShowRunnable holding the computed scroll
            // and visibility.
            if (delayed && !this.animationRunning) {
                ScrollAndShowRunnable scrollAndShowRunnable2 = new ScrollAndShowRunnable(this, overshoot, show);
                this.scrollTask = scrollAndShowRunnable2;
                MainThread.postDelayed(scrollAndShowRunnable2, 500L);
                return;
            }
            overlayView.scrollTo(0, overshoot);
            overlayView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            // After the overlay moves, the adapter's attach helper is asked to recheck all its
            // items.
            readerModeView.adapter.attachHelper.recheckAll();
        }
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Keeps the constructor's minimum-height rule after each layout change, then schedules a
        // delayed position update.
        int bottom = this.container.getBottom();
        ViewRootHolder viewRootHolder = this.overlay.views;
        if (viewRootHolder.layoutRoot.getMinimumHeight() != bottom) {
            viewRootHolder.layoutRoot.setMinimumHeight(bottom);
        }
        updateOverlayPosition(true, false);
    }

    public final class LayoutRefresher implements Runnable {
        public int lastHeight;

        public LayoutRefresher() {
        }

        @Override
        public final void run() {
            BottomOverlayAdjuster adjuster = BottomOverlayAdjuster.this;
            org.chromium.content.browser.RenderCoordinatesImpl coordinates = ((WebContentsImpl) adjuster.contents).h;
            int contentHeight = (int) Math.ceil(coordinates.toPixels(coordinates.a));
            // Updates only when the rounded pixel value of the coordinates' a field changes;
            // lastHeight starts at 0, so the first nonzero value triggers an update.
            if (contentHeight != this.lastHeight) {
                adjuster.updateOverlayPosition(true, false);
                this.lastHeight = contentHeight;
            }
        }
    }

    public final class ScrollListener extends ScrollStateListener {
        public ScrollListener() {
        }

        @Override
        public final void onScrollStateChanged(int i, int i2) {
            // State 0 defers the update by 500 ms; any other state applies it at once.
            BottomOverlayAdjuster.this.updateOverlayPosition(i == 0, false);
        }
    }
}
