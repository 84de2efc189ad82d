/*
 * Tracks what percentage of each registered view is on screen and reports changes through a
 * callback. Each view has a ViewVisibilityListener that recomputes the percentage when the view is
 * first laid out, attached or detached, and when the tracker is enabled or rechecked. The
 * RecyclerView variant also rechecks all views on scroll and whenever a watched view moves. All
 * listeners share one static Rect, so updates must run on a single thread.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public class ViewVisibilityTracker {
    /**
     * Rechecks every tracked view whenever its RecyclerView scrolls or changes scroll state.
     * recheckAll does nothing while the tracker is disabled.
     */
    public static final class RecyclerViewTracker extends ViewVisibilityTracker {
        public AttachStateListener host;
        public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
                RecyclerViewTracker.this.recheckAll();
            }

            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerViewTracker.this.recheckAll();
            }
        };

        public final class PositionChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
            /**
             * Both start at -1, so the first layout triggers a recheck unless the view sits
             * exactly at (-1, -1).
             */
            public float lastX = -1.0F;
            public float lastY = -1.0F;
            public final View view;

            public PositionChangeListener(View view) {
                this.view = view;
            }

            @Override  // android.view.ViewTreeObserver$OnGlobalLayoutListener
            public final void onGlobalLayout() {
                View view = this.view;
                float x = view.getX();
                float y = view.getY();
                // Layout passes that leave the view in place are ignored, so only a move causes a
                // full recheck.
                if(x == lastX && y == lastY) {
                    return;
                }

                lastX = x;
                lastY = y;
                RecyclerViewTracker.this.recheckAll();
            }
        }
    }

    public interface VisibilityCallback {
        void onVisibilityPercentChanged(View view, int percent, int oldPercent);
    }

    /**
     * A view counts as visible only while it is enabled, laid out or sized, and attached.
     * visiblePercent holds the last value reported.
     */
    public static final class ViewVisibilityListener implements View.OnLayoutChangeListener, View.OnAttachStateChangeListener {
        public final VisibilityCallback callback;
        public final View view;
        public boolean visibleEnabled;
        public boolean laidOut;
        public boolean attached;
        public int visiblePercent;

        public ViewVisibilityListener(View view, boolean visibleEnabled, VisibilityCallback callback) {
            super();
            this.view = view;
            this.visibleEnabled = visibleEnabled;
            this.callback = callback;
            view.addOnLayoutChangeListener(this);
            view.addOnAttachStateChangeListener(this);
            // The flags start false, so the view's current layout and attach state are applied
            // here. The callback may therefore fire during construction.
            boolean isLaidOut = ViewHelpers.LayoutState.isLaidOut(view);
            if(this.laidOut != isLaidOut) {
                this.laidOut = isLaidOut;
                this.updateVisibility();
            }

            boolean isWindowAttached = view.isAttachedToWindow();
            if(this.attached != isWindowAttached) {
                this.attached = isWindowAttached;
                this.updateVisibility();
            }
        }

        public final void updateVisibility() {
            View view = this.view;
            int percent = 0;
            // Example: a 200 by 100 view with a 200 by 50 visible rectangle gives
            // 200*50*100/(100*200) = 50. Integer division truncates, so 1 visible pixel out of
            // 1000 gives 0.
            if(this.visibleEnabled && (this.laidOut || view.getWidth() > 0 || view.getHeight() > 0) && this.attached) {
                int height = view.getHeight();
                int width = view.getWidth();
                if(height != 0 && width != 0) {
                    // getGlobalVisibleRect returns false when no part of the view is visible,
                    // which leaves percent at 0.
                    if(view.getGlobalVisibleRect(tempRect)) {
                        percent = tempRect.width() * tempRect.height() * 100 / (height * width);
                    }
                }
                else {
                    // A view without size counts as fully visible when its parent shows it
                    tempRect.set(0, 0, Math.max(1, width), Math.max(1, height));
                    ViewParent parent = view.getParent();
                    if(parent != null && parent.getChildVisibleRect(view, tempRect, null) && !tempRect.isEmpty()) {
                        percent = 100;
                    }
                }
            }

            // The callback fires only on a change, and receives both the new and the previous
            // percentage.
            if(this.visiblePercent == percent) {
                return;
            }

            int oldPercent = this.visiblePercent;
            this.visiblePercent = percent;
            this.callback.onVisibilityPercentChanged(view, percent, oldPercent);
        }

        @Override  // android.view.View$OnLayoutChangeListener
        public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Only the first layout change counts. laidOut is never reset, so later layouts
            // trigger no update here.
            if(!this.laidOut) {
                this.laidOut = true;
                this.updateVisibility();
            }
        }

        @Override  // android.view.View$OnAttachStateChangeListener
        public final void onViewAttachedToWindow(View view) {
            // Updates only on a real change of attach state, so repeated attach events don't
            // report twice.
            if(!this.attached) {
                this.attached = true;
                this.updateVisibility();
            }
        }

        @Override  // android.view.View$OnAttachStateChangeListener
        public final void onViewDetachedFromWindow(View view) {
            if(this.attached) {
                this.attached = false;
                this.updateVisibility();
            }
        }
    }

    /**
     * Scratch rectangle shared by every listener of every tracker. It holds no state between
     * calls.
     */
    public static final Rect tempRect;
    /**
     * Starts false, so recheckAll does nothing until setEnabled(true) is called.
     */
    public boolean enabled;
    public final ArrayList listeners;

    static {
        tempRect = new Rect();
    }

    public ViewVisibilityTracker() {
        this.listeners = new ArrayList();
    }

    /**
     * Removes every listener whose view equals the given one and detaches it from that view, so it
     * gets no further events.
     */
    public final void unregister(View view) {
        Iterator iterator = this.listeners.iterator();
        while(iterator.hasNext()) {
            ViewVisibilityListener listener = (ViewVisibilityListener) iterator.next();
            if(!listener.view.equals(view)) {
                continue;
            }

            iterator.remove();
            View listenerView = listener.view;
            listenerView.removeOnLayoutChangeListener(listener);
            listenerView.removeOnAttachStateChangeListener(listener);
        }
    }

    /**
     * Pushes the new flag to each listener and recomputes only those whose flag differed.
     * Disabling drops each listener's percent to 0 and reports it wherever that is a change.
     */
    public final void setEnabled(boolean enabled) {
        if(this.enabled == enabled) {
            return;
        }

        this.enabled = enabled;
        for(Object item : this.listeners) {
            if(((ViewVisibilityListener)item).visibleEnabled != this.enabled) {
                ((ViewVisibilityListener)item).visibleEnabled = this.enabled;
                ((ViewVisibilityListener)item).updateVisibility();
            }
        }
    }

    public final void recheckAll() {
        if(!this.enabled) {
            return;
        }

        for(Object item : this.listeners) {
            ((ViewVisibilityListener)item).updateVisibility();
        }
    }
}
