package unnamed;

/**
 * A manager that is started once and then updated (TaskRunner3's default kind starts the shared
 * SyncManager and runs update under its lock).
 */
public abstract class SyncManagerBase {
    public boolean started;

    public abstract void update();
}
