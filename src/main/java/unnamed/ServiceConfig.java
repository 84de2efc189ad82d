package unnamed;

/** The executors the work scheduler runs its trackers and tasks on (a WorkTaskExecutor). */
public interface ServiceConfig {
}
