package unnamed;

/**
 * A runner that runs posted tasks in order, now or after a delay (the task runners TaskRunnerFactory
 * hands out; unnamed.TaskRunner is the HTTP library's queue coordinator, another class).
 */
public interface TaskRunner5 {
    void postTask(Runnable task);

    void postDelayedTask(Runnable task, long delayMs);
}
