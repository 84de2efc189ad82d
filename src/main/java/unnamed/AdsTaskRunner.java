package unnamed;

/** Runs the ads fetch tasks: each Task is one ad request (its config store, provider key and URLs). */
public final class AdsTaskRunner {
    private AdsTaskRunner() {
    }

    public interface Task {
    }
}
