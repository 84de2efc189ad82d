/*
 * Adapts a Runnable to a transition listener: only onTransitionEnd does anything, running the
 * runnable each time a transition it listens to ends.
 */
package unnamed;

import androidx.transition.Transition;

public final class RunnableListener implements Transition.TransitionListener {
    public final Runnable runnable;

    public RunnableListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // Runs on the thread that delivers the transition callback.
        this.runnable.run();
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }
}
