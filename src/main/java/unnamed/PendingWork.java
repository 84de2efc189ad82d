package unnamed;

/** Work held until it is run. */
public final class PendingWork {
    private PendingWork() {
    }

    /** Runs the pending work (ChangeDispatcher.run: closing a tab, or the NUX's back navigation). */
    public interface Runner {
        void run();
    }
}
