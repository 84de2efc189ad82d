package com.opera.android.mainmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The main menu's bottom sheet behaviour: the sheet child of a coordinator layout rests expanded
 * (3), collapsed to its peek height (4), half expanded (6) or hidden (5), and is dragged (1) or
 * settles (2) between them. Docked, it spans the bottom edge and, drawn edge to edge, its peek
 * grows by the bottom system inset; floating, it has no collapsed or half expanded position.
 * Callbacks hear its state changes and where it slides.
 */
public class MainMenuBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;
    private static final float HALF_EXPANDED_RATIO = 0.5f;
    private static final int MIN_FLING_VELOCITY = 1000;

    public enum LayoutMode {
        DOCKED,
        FLOATING
    }

    public final ArrayList<BottomSheetCallback> callbacks = new ArrayList<>();
    public int state = STATE_COLLAPSED;
    public int peekHeight;
    public LayoutMode layoutMode = LayoutMode.DOCKED;
    public boolean edgeToEdge;
    public int bottomInset;
    public WeakReference<V> viewRef;
    public WeakReference<View> nestedScrollingChildRef;
    public ViewDragHelper dragHelper;
    public int parentHeight;
    public int expandedOffset;
    public int halfExpandedOffset;
    public int collapsedOffset;
    private VelocityTracker velocityTracker;
    private int lastNestedScrollDy;
    private boolean nestedScrolled;
    private int settleTarget = -1;

    public MainMenuBottomSheetBehavior() {
    }

    public MainMenuBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The behaviour of a sheet view, which must be a coordinator child with this behaviour. */
    @SuppressWarnings("unchecked")
    public static <V extends View> MainMenuBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof MainMenuBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with MainMenuBottomSheetBehavior");
        }
        return (MainMenuBottomSheetBehavior<V>) behavior;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
            child.setFitsSystemWindows(true);
        }
        int savedTop = child.getTop();
        parent.onLayoutChild(child, layoutDirection);
        if (viewRef == null) {
            viewRef = new WeakReference<>(child);
        }
        if (dragHelper == null) {
            dragHelper = ViewDragHelper.create(parent, dragCallback);
        }
        parentHeight = parent.getHeight();
        calculateOffsets(child.getHeight());
        ViewCompat.offsetTopAndBottom(child, (state == STATE_DRAGGING || state == STATE_SETTLING
                ? savedTop : offsetFor(state)) - child.getTop());
        nestedScrollingChildRef = new WeakReference<>(findScrollingChild(child));
        return true;
    }

    private void calculateOffsets(int childHeight) {
        expandedOffset = Math.max(0, parentHeight - childHeight);
        if (layoutMode == LayoutMode.FLOATING) {
            halfExpandedOffset = expandedOffset;
            collapsedOffset = expandedOffset;
            return;
        }
        int peek = peekHeight + (edgeToEdge ? bottomInset : 0);
        collapsedOffset = Math.max(expandedOffset, parentHeight - peek);
        halfExpandedOffset = Math.max(expandedOffset, (int) (parentHeight * (1 - HALF_EXPANDED_RATIO)));
    }

    private int offsetFor(int state) {
        switch (state) {
            case STATE_EXPANDED:
                return expandedOffset;
            case STATE_HALF_EXPANDED:
                return halfExpandedOffset;
            case STATE_HIDDEN:
                return parentHeight;
            default:
                return collapsedOffset;
        }
    }

    /** Lays the sheet out again, after its peek height, mode or inset changed. */
    public void updateLayout() {
        V view = viewRef != null ? viewRef.get() : null;
        if (view != null) {
            view.requestLayout();
        }
    }

    public void setPeekHeight(int peekHeight) {
        if (this.peekHeight == peekHeight) return;
        this.peekHeight = peekHeight;
        if (state == STATE_COLLAPSED) {
            updateLayout();
        }
    }

    /** Moves the sheet to state; before the sheet is laid out it only takes the state. */
    public void setState(int state) {
        if (state == this.state) return;
        V view = viewRef != null ? viewRef.get() : null;
        if (view == null || !ViewCompat.isLaidOut(view)) {
            if (state == STATE_COLLAPSED || state == STATE_EXPANDED || state == STATE_HALF_EXPANDED
                    || state == STATE_HIDDEN) {
                this.state = state;
            }
            return;
        }
        settleToState(view, state);
    }

    /** Takes state and tells the callbacks, without moving the sheet. */
    public void setStateInternal(int state) {
        if (this.state == state) return;
        this.state = state;
        V view = viewRef != null ? viewRef.get() : null;
        if (view == null) return;
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).onStateChanged(state);
        }
    }

    /**
     * Tells the callbacks where the sheet's top now is: 1 expanded, 0 collapsed, below 0 on the
     * way to hidden.
     */
    public void dispatchOnSlide(int top) {
        V view = viewRef != null ? viewRef.get() : null;
        if (view == null || callbacks.isEmpty()) return;
        float slideOffset;
        if (top > collapsedOffset || collapsedOffset == expandedOffset) {
            int range = parentHeight - collapsedOffset;
            slideOffset = range == 0 ? 0f : (float) (collapsedOffset - top) / range;
        } else {
            slideOffset = (float) (collapsedOffset - top) / (collapsedOffset - expandedOffset);
        }
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).onSlide(view, slideOffset);
        }
    }

    private void settleToState(View child, int state) {
        int top = offsetFor(state);
        if (dragHelper != null && dragHelper.smoothSlideViewTo(child, child.getLeft(), top)) {
            setStateInternal(STATE_SETTLING);
            settleTarget = state;
            ViewCompat.postOnAnimation(child, new SettleRunnable(child));
        } else {
            setStateInternal(state);
        }
    }

    private final class SettleRunnable implements Runnable {
        private final View view;

        SettleRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            if (dragHelper != null && dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(view, this);
            } else if (state == STATE_SETTLING) {
                setStateInternal(settleTarget);
            }
        }
    }

    /** The state whose position is nearest to top, leaning to the direction of yVelocity. */
    private int targetState(int top, float yVelocity) {
        if (layoutMode == LayoutMode.FLOATING) {
            return STATE_EXPANDED;
        }
        if (yVelocity < -MIN_FLING_VELOCITY) {
            return top > halfExpandedOffset ? STATE_HALF_EXPANDED : STATE_EXPANDED;
        }
        if (yVelocity > MIN_FLING_VELOCITY) {
            return top < halfExpandedOffset ? STATE_HALF_EXPANDED : STATE_COLLAPSED;
        }
        int[] states = {STATE_EXPANDED, STATE_HALF_EXPANDED, STATE_COLLAPSED};
        int best = STATE_COLLAPSED;
        int bestDistance = Integer.MAX_VALUE;
        for (int candidate : states) {
            int distance = Math.abs(top - offsetFor(candidate));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = candidate;
            }
        }
        return best;
    }

    private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            if (state == STATE_DRAGGING || viewRef == null || viewRef.get() != child) {
                return false;
            }
            if (state == STATE_EXPANDED) {
                View scrolling = nestedScrollingChildRef != null ? nestedScrollingChildRef.get() : null;
                // An expanded sheet whose content can scroll up lets the content take the drag.
                return scrolling == null || !scrolling.canScrollVertically(-1);
            }
            return true;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            dispatchOnSlide(top);
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                setStateInternal(STATE_DRAGGING);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int target = targetState(releasedChild.getTop(), yvel);
            settleToState(releasedChild, target);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return Math.max(expandedOffset, Math.min(top, collapsedOffset));
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return collapsedOffset - expandedOffset;
        }
    };

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!child.isShown() || dragHelper == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
            if (!parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())) {
                return false;
            }
        }
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!child.isShown() || dragHelper == null) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        dragHelper.processTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        return true;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
            View target, int axes, int type) {
        lastNestedScrollDy = 0;
        nestedScrolled = false;
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy,
            int[] consumed, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            return;
        }
        int currentTop = child.getTop();
        int newTop = currentTop - dy;
        if (dy > 0) {
            // Scrolling up: the sheet rises to expanded before its content scrolls.
            int consume = Math.min(dy, currentTop - expandedOffset);
            if (consume > 0) {
                consumed[1] = consume;
                ViewCompat.offsetTopAndBottom(child, -consume);
                setStateInternal(newTop <= expandedOffset ? STATE_EXPANDED : STATE_DRAGGING);
            }
        } else if (dy < 0 && !target.canScrollVertically(-1)) {
            // Scrolling down with the content at its top: the sheet goes down to collapsed.
            int consume = Math.max(dy, currentTop - collapsedOffset);
            if (consume < 0) {
                consumed[1] = consume;
                ViewCompat.offsetTopAndBottom(child, -consume);
                setStateInternal(STATE_DRAGGING);
            }
        }
        dispatchOnSlide(child.getTop());
        lastNestedScrollDy = dy;
        nestedScrolled = true;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
        if (child.getTop() == expandedOffset) {
            setStateInternal(STATE_EXPANDED);
            return;
        }
        if (!nestedScrolled) {
            return;
        }
        int target2 = targetState(child.getTop(), lastNestedScrollDy > 0 ? -MIN_FLING_VELOCITY - 1
                : lastNestedScrollDy < 0 ? MIN_FLING_VELOCITY + 1 : 0);
        settleToState(child, target2);
        nestedScrolled = false;
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX,
            float velocityY) {
        return state != STATE_EXPANDED || super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    private View findScrollingChild(View view) {
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View scrolling = findScrollingChild(group.getChildAt(i));
                if (scrolling != null) {
                    return scrolling;
                }
            }
        }
        return null;
    }

    /** Hears the sheet's state changes and where it slides. */
    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }
}
