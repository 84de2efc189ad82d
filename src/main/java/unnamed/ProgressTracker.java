package unnamed;

/** What a task (AbstractTask2.tracker) reports its progress to. Its users call nothing on it. */
public interface ProgressTracker {
}
