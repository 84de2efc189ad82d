package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/** Ends a back step: the popped screen is removed and the stack's transition is over. */
public final class FragmentPopRunnable implements Runnable {
    public final FragmentStack stack;
    public final TransitionController transition;
    public final Fragment popped;

    public FragmentPopRunnable(FragmentStack stack, TransitionController transition, Fragment popped) {
        this.stack = stack;
        this.transition = transition;
        this.popped = popped;
    }

    @Override
    public final void run() {
        if (stack.transition == transition) {
            stack.transition = null;
        }
        FragmentTransaction transaction = stack.fragmentManager.beginTransaction();
        transaction.remove(popped);
        stack.commit(transaction);
    }
}
