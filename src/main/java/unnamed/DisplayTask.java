package unnamed;

/** A task shown to the user that, when triggered, runs its action. */
public final class DisplayTask {
    private DisplayTask() {
    }

    /** What runs when the task is triggered. */
    public interface Action {
        void onTrigger();
    }
}
