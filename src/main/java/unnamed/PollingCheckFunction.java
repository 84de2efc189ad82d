/*
 * Mapper that ignores its input and runs the owner's PollingChecker for the stored time, returning
 * false when no user parameters are set.
 */
package unnamed;

public final class PollingCheckFunction implements Mapper {
    public final PollingJob owner;
    public final long time;

    public PollingCheckFunction(PollingJob owner, long time) {
        this.owner = owner;
        this.time = time;
    }

    @Override
    public final Object apply(Object input) {
        PollingChecker checker = (PollingChecker) this.owner.params.checker;
        long time = this.time;
        SettingsSyncManager settingsSyncManager = checker.syncManager;
        settingsSyncManager.getClass();
        SyncParams.UserParams userParams;
        // userParams is read under SettingsSyncManager.LOCK; the check itself runs after the lock
        // is released.
        synchronized (SettingsSyncManager.LOCK) {
            userParams = settingsSyncManager.userParams;
        }
        return (userParams == null) ? false : checker.check(time, userParams, 1);
    }
}
