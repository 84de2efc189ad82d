package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayDeque;

/**
 * The onboarding screens as a stack of fragments in one container, the top one shown. A change
 * of the top runs a transition between the two screens; the transition starts once the container
 * has laid out the incoming screen, and its end action finishes the change (hides or removes the
 * outgoing screen).
 */
public final class FragmentStack {
    public final FragmentManager fragmentManager;
    public final View container;
    public final int containerId;
    public final ArrayDeque<Fragment> fragments = new ArrayDeque<>();
    public TransitionController transition;
    /** Set when a transition waits for the next layout of the container to start. */
    public boolean transitionStarted;
    public Fragment overlay;
    public final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            TransitionController pending = transition;
            // Only a layout that holds the incoming screen's view starts it: the transaction that
            // adds the screen may run after a layout already asked for.
            if (transitionStarted && pending != null && pending.toFragment.getView() != null) {
                transitionStarted = false;
                pending.onCancel();
            }
        }
    };

    public FragmentStack(FragmentManager fragmentManager, View container) {
        this.fragmentManager = fragmentManager;
        this.container = container;
        this.containerId = container.getId();
        container.addOnLayoutChangeListener(layoutChangeListener);
    }

    public void commit(FragmentTransaction transaction) {
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows to above from: any running transition is finished first, to is added to the container
     * and the transition runs from the one screen to the other, ending with onEnd.
     */
    public void animateTransition(Fragment to, Fragment from, TransitionController transition, Runnable onEnd) {
        TransitionController current = this.transition;
        if (current != null) {
            current.finish(true);
        }
        transitionStarted = true;
        this.transition = transition;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, to);
        commit(transaction);
        transition.toFragment = to;
        transition.fromFragment = from;
        transition.pendingAction = () -> {
            if (this.transition == transition) {
                this.transition = null;
            }
            onEnd.run();
        };
    }
}
