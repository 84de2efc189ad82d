/*
 * Toolbar container that records which parts of itself are redrawn and feeds its layout and
 * offsets to a native top-controls layer. Child invalidations from invalidateChildInParent and
 * onDescendantInvalidated are clipped to the capture controller's width and height, unioned into
 * its dirtyRect, and flushed by one runnable posted for the next animation frame.
 * updateTopControls runs after every layout and after the presenter stores new offsets, and pushes
 * sizes and offsets to the render view.
 */
package com.opera.android.bar;

import J.N;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowInsets;

import com.browser.operb.R;
import com.opera.android.InputFilterOptimizedFrameLayout;
import com.opera.android.browser.chromium.ChromiumContainerView;

import org.chromium.components.embedder_support.view.ContentViewRenderView;

import unnamed.DispatchRunnable5;
import unnamed.ToolbarCaptureController;

public class TopToolbarContainer extends InputFilterOptimizedFrameLayout {

    /**
     * At most one copy is pending: invalidateRegion removes it before posting again, so several
     * invalidations in a frame are handled by one run.
     */
    public final DispatchRunnable5 invalidateRunnable = new DispatchRunnable5(this, 9);
    public final Rect tmpRect = new Rect();
    public int statusBarTop;
    /**
     * Written by the presenter before updateTopControls; 0 hides the native top controls and any
     * other value shows them.
     */
    public int controlsOffset;
    public int controlsOffsetY;
    public ToolbarCaptureController controller;
    public TopToolbarContainer.ControlsHost controlsHost;

    public TopToolbarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void invalidateRegion(Rect rect) {
        ToolbarCaptureController controller = this.controller;
        if (controller == null)
            return;
        Rect invalidRect = controller.dirtyRect;
        int maxHeight = controller.height;
        View view = controller.view;
        // A null rect marks the whole captured area, view width by controller height, as dirty.
        if (rect == null) {
            invalidRect.set(0, 0, view.getWidth(), maxHeight);
        } else {
            // intersect clips the caller's rect in place and skips the union when nothing
            // overlaps; with height 80, (0,50,100,120) becomes (0,50,100,80).
            if (rect.intersect(0, 0, view.getWidth(), maxHeight))
                invalidRect.union(rect);
        }
        DispatchRunnable5 runnable = invalidateRunnable;
        removeCallbacks(runnable);
        postOnAnimation(runnable);
    }

    public final void updateTopControls() {
        TopToolbarContainer.ControlsHost controlsHost = this.controlsHost;
        if (controlsHost == null)
            return;
        int width = getWidth();
        // controller is read without a null check, so controlsHost must only be set once a
        // controller exists.
        int height = controller.height;
        int offset = controlsOffset;
        int offsetY = controlsOffsetY;
        // The host must be a ChromiumControlsHost; any other ControlsHost implementation fails
        // this cast.
        com.opera.android.browser.chromium.ChromiumControlsHost controlsHostImpl =
                (com.opera.android.browser.chromium.ChromiumControlsHost) controlsHost;
        boolean layerAdded = controlsHostImpl.layerAttached;
        ContentViewRenderView renderView = controlsHostImpl.renderView;
        // The top controls layer id is registered with the render view once, guarded by
        // layerAttached.
        if (!layerAdded) {
            controlsHostImpl.layerAttached = true;
            N.M_RC1fyW(renderView.b, R.id.top_controls_layer_id);
        }
        // Native visibility changes only on transitions: repeated zero or repeated nonzero offsets
        // make no native call.
        if (offset != 0 && !controlsHostImpl.controlsVisible) {
            controlsHostImpl.controlsVisible = true;
            N.M3d_tX46(renderView.b, true);
        } else if (offset == 0 && controlsHostImpl.controlsVisible) {
            controlsHostImpl.controlsVisible = false;
            N.M3d_tX46(renderView.b, false);
        }
        ChromiumContainerView.ViewportInsets insets = controlsHostImpl.containerView.scrollState;
        // Sums the top controls height, the top content inset and the content offset.
        int matchSize = insets.topControlsHeight + insets.contentInsets.top + controlsHostImpl.contentOffset;
        // For example, controls height 56, content inset 24 and content offset 10 give matchSize
        // 90, while contentSize is the offset alone, 10.
        int contentSize = controlsHostImpl.contentOffset;
        N.MrBIoQwn(renderView.b, width, matchSize, height, contentSize);
        renderView.g(offset, offsetY);
    }

    @Override
    public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        // The superclass result is returned as is, but dirty may be clipped in place by
        // invalidateRegion.
        ViewParent viewParent = super.invalidateChildInParent(location, dirty);
        invalidateRegion(dirty);
        return viewParent;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        statusBarTop = insets.getSystemWindowInsetTop();
        return super.onApplyWindowInsets(insets);
    }

    @SuppressLint("NewApi")
    @Override
    public final void onDescendantInvalidated(View child, View target) {
        super.onDescendantInvalidated(child, target);

        // Without a capture controller, no bounds are computed, because invalidateRegion would
        // ignore them.
        if (controller == null)
            return;

        int left, top, right, bottom;

        // The child's whole bounds, floored from its translated position, are marked dirty, not
        // just the invalidated target's area.
        left = (int) Math.floor(child.getX());
        top = (int) Math.floor(child.getY());
        right = left + child.getWidth();
        bottom = top + child.getHeight();
        Rect rect = tmpRect;
        rect.set(left, top, right, bottom);
        invalidateRegion(rect);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Recomputes the native controls after every layout so size changes reach the render view.
        updateTopControls();
    }

    public interface ControlsHost {

    }
}
