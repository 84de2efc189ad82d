package unnamed;

/**
 * Ends a view cross-fade once its incoming view has slid in: the transition finishes (its end
 * action, e.g. removing the replaced screen, runs).
 */
public final class TransitionEndAction implements Runnable {
    public final ViewCrossFade transition;

    public TransitionEndAction(ViewCrossFade transition) {
        this.transition = transition;
    }

    @Override
    public final void run() {
        transition.finish(false);
    }
}
