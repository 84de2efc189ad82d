package unnamed;

/** The state a task (AbstractTask2) starts in and is moved through; tasks start in DEFAULT. */
public enum TaskState {
    DEFAULT
}
