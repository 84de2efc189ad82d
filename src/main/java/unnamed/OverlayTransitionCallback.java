package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Ends the transition that put an overlay over the top screen of a FragmentStack (kind 2,
 * WelcomeActivity's EULA): the screen it replaced leaves the container and the stack's transition
 * is over, as FragmentPopRunnable ends a back step.
 */
public final class OverlayTransitionCallback implements Runnable {
    public final FragmentStack stack;
    public final Fragment overlay;
    public final TransitionController transition;
    public final Fragment replaced;
    public final int kind;

    public OverlayTransitionCallback(FragmentStack stack, Fragment overlay, TransitionController transition,
            Fragment replaced, int kind) {
        this.stack = stack;
        this.overlay = overlay;
        this.transition = transition;
        this.replaced = replaced;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (stack.transition == transition) {
            stack.transition = null;
        }
        FragmentTransaction transaction = stack.fragmentManager.beginTransaction();
        transaction.remove(replaced);
        stack.commit(transaction);
    }
}
