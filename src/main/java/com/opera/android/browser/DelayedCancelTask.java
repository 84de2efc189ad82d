/*
 * Tracks a page-state transition that waits on the tab container's view host, with a timeout of
 * delayMs run by the base class. The constructor hooks one Deferred into both the host's frame
 * callbacks and its buffer callbacks. onFinish stops the timer and marks the task cancelled; when
 * modified is true it also applies the transition from the owner's current state to the saved
 * state. onTimeout enters that saved state directly, moves the owner to the error target and
 * clears the owner's pending transition.
 */
package com.opera.android.browser;

import J.N;

import unnamed.ContainerVisibilityController;
import unnamed.Deferred;
import unnamed.DeferredTask2;
import unnamed.SwapCallbackView;
import unnamed.TaskCallback;
import unnamed.TaskExecutor;
import unnamed.TaskRunner4;

public final class DelayedCancelTask extends PageStateController.PendingTransition {

    public final PageStateController owner;
    public final PageStateController.TransitionState callback;

    public DelayedCancelTask(PageStateController host, TaskExecutor servicesManager, int delayMs,
                             PageStateController.TransitionState errorTarget,
                             PageStateController.TransitionState from) {
        super(servicesManager, delayMs, errorTarget);
        this.owner = host;
        this.callback = from;
        // Both listeners registered below wrap this same Deferred.
        Deferred deferred = new Deferred(new TaskCallback(this, 11));
        ContainerVisibilityController tabUi = host.tabUi;
        TaskRunner4 swapListener = new TaskRunner4(deferred, 14);
        tabUi.containerView.viewHost.frameCallbacks.add(swapListener);
        DeferredTask2 frameListener = new DeferredTask2(deferred, tabUi);
        SwapCallbackView swap = tabUi.containerView.viewHost;
        // The native side only needs to report frames while someone is listening
        if (swap.bufferCallbacks.isEmpty()) {
            N.MTRhfnYH(swap.nativePtr, true);
        }
        swap.bufferCallbacks.add(frameListener);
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
        // enterState runs before setCurrentState so that it still receives the state that was
        // current when the timeout fired.
        this.owner.enterState(this.owner.currentState, this.callback);
        this.owner.setCurrentState(this.target);
        this.owner.pendingTransition = null;
    }
}
