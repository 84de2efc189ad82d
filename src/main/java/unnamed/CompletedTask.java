package unnamed;

/** A file task that has finished, as kept in TaskQueue3.completedTasks. */
public final class CompletedTask {
}
