package unnamed;

/**
 * A task posted on a scheduler for a target, chosen by kind. Kind 15: the sign-in timeout's step
 * (TaskRunner2 kind 5 posts it when the timer fires); the timeout itself keeps what it needs, so
 * the step has nothing to hand on.
 */
public final class DeferredTask3 implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredTask3(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
