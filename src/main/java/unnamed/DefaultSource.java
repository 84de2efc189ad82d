package unnamed;

/** The task scheduler's delegate for tasks run by the system job scheduler (no system scheduler is reached here). */
public final class DefaultSource {
}
