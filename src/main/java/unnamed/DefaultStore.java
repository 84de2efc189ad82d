package unnamed;

/** The task scheduler's delegate for tasks run by alarms (no alarm is set here). */
public final class DefaultStore {
}
