package unnamed;

/** Action types. */
public final class ActionHost {
    private ActionHost() {
    }

    /** An action to run (ActivityCallbacks refreshes its activity's state when run). */
    public interface Action {
        void run();
    }
}
