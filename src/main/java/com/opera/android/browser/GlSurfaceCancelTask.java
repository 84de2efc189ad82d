/*
 * Settles a page-state transition once the GL surface view draws a frame, with a fixed 1000 ms
 * timeout. The constructor clears the view's frameDrawn flag and adds a frame callback to its
 * renderer; that callback stops the timer and cancels the task. onFinish applies the transition
 * from the current state to the saved state when modified is true. onTimeout enters the saved
 * state, switches the owner to the error target and drops the owner's pending transition.
 */
package com.opera.android.browser;

import com.opera.android.tabui.MultiRendererGLSurfaceView;

import unnamed.TaskExecutor;

public final class GlSurfaceCancelTask extends PageStateController.PendingTransition {

    public final PageStateController owner;
    public final PageStateController.TransitionState callback;

    public GlSurfaceCancelTask(PageStateController controller, TaskExecutor servicesManager,
                               PageStateController.TransitionState errorTarget,
                               PageStateController.TransitionState from) {
        super(servicesManager, 1000, errorTarget);
        this.owner = controller;
        this.callback = from;
        MultiRendererGLSurfaceView glSurfaceView = controller.renderView;
        MultiRendererGLSurfaceView.FrameCallback frameCallback = new MultiRendererGLSurfaceView.FrameCallback() {
            @Override
            public final void onFrame() {
                // The timer is stopped before cancel() so the transition ends through the frame
                // path rather than through the timeout.
                GlSurfaceCancelTask.this.timer.cancel(false);
                GlSurfaceCancelTask.this.cancel();
            }
        };
        glSurfaceView.frameDrawn = false;
        glSurfaceView.renderer.frameCallbacks.add(frameCallback);
    }

    @Override
    public final void onFinish(boolean modified) {
        this.timer.cancel(false);
        this.cancelled = true;
        if (modified) {
            PageStateController.applyTransition(this.owner, this.owner.currentState, this.callback);
        }
    }

    @Override
    public final void onTimeout() {
        this.owner.enterState(this.owner.currentState, this.callback);
        this.owner.setCurrentState(this.target);
        this.owner.pendingTransition = null;
    }
}
