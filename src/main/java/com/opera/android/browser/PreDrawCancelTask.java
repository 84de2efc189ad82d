/*
 * Ends a page-state transition on the root view's next pre-draw pass, or after a fixed 1000 ms
 * timeout if no draw comes. A one-shot pre-draw listener is added in the constructor. Whichever of
 * the listener or onFinish runs first removes it and nulls the field, so the removal happens only
 * once. onFinish and onTimeout settle the owner's state in the same way as the other pending
 * transitions.
 */
package com.opera.android.browser;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import unnamed.TaskExecutor;
import unnamed.ViewTaskRunnable;

public final class PreDrawCancelTask extends PageStateController.PendingTransition {

    public final PageStateController owner;
    public final ViewTreeObserver observer;
    public final View view;
    public final PageStateController.TransitionState callback;

    public ViewTreeObserver.OnPreDrawListener preDrawListener;

    public PreDrawCancelTask(PageStateController host, TaskExecutor servicesManager,
                             PageStateController.TransitionState errorTarget,
                             ViewTreeObserver observer, OperaPageRootView view,
                             PageStateController.TransitionState from) {
        super(servicesManager, 1000, errorTarget);
        this.owner = host;
        this.observer = observer;
        this.view = view;
        this.callback = from;
        // If the observer is already dead, no listener is added, and only the timeout or an
        // explicit finish can end the task.
        if (observer.isAlive()) {
            preDrawListener = new Listener();
            observer.addOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    public final void onFinish(boolean modified) {
        this.timer.cancel(false);
        this.cancelled = true;
        if (this.preDrawListener != null) {
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(preDrawListener);
            }
            this.preDrawListener = null;
        }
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

    /**
     * Ends the transition on the first pre-draw pass (ViewTaskRunnable 11 runs outer.cancel() on
     * the animation timeline).
     */
    public final class Listener implements ViewTreeObserver.OnPreDrawListener {
        public final PreDrawCancelTask outer = PreDrawCancelTask.this;
        @Override
        public final boolean onPreDraw() {
            if (preDrawListener != null) {
                if (observer.isAlive()) observer.removeOnPreDrawListener(preDrawListener);
                preDrawListener = null;
            }

            boolean modified = true;
            timer.cancel(false);
            int delay = 0;
            int sdk = Build.VERSION.SDK_INT;
            // On API 26 and up, when the owner's current state code is 2, the end is pushed back
            // 64 ms; otherwise it is posted for the next animation frame with no delay.
            if (sdk >= 26
                    && owner.currentState.state == 2) {
                delay = 64;
            }
            Runnable runnable = new ViewTaskRunnable(this, 11);
            view.postOnAnimationDelayed(runnable, delay);
            // Returning true lets the current draw pass go ahead.
            return modified;
        }
    }
}
