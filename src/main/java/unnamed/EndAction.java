package unnamed;

/**
 * An animation end action shared by several animations: action runs once, when the last of count
 * animations has ended.
 */
public final class EndAction implements Runnable {
    public int remaining;
    public final Runnable action;

    public EndAction(int count, Runnable action) {
        this.remaining = count;
        this.action = action;
    }

    @Override
    public final void run() {
        remaining--;
        if (remaining == 0) {
            action.run();
        }
    }
}
