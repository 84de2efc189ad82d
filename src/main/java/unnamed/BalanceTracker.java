package unnamed;

/** Tracks the live score session's balance against its settings, on the session's executor. */
public final class BalanceTracker {
    public final TaskExecutor executor;
    public final SettingsSource settings;

    public BalanceTracker(TaskExecutor executor, SettingsSource settings) {
        this.executor = executor;
        this.settings = settings;
    }
}
