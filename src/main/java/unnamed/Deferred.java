package unnamed;

/**
 * An action held back until a condition is met: whoever sees the condition sets done, and the
 * waiting side then runs the action.
 */
public final class Deferred {
    public final Runnable runnable;
    public boolean done;

    public Deferred(Runnable runnable) {
        this.runnable = runnable;
    }
}
