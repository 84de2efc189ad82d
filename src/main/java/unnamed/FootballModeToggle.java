package unnamed;

/**
 * The news "football mode" switch: turning it on or off stores the news user mode (football or
 * classic), sends the latest synced settings once, and attaches or detaches the settings
 * snapshotter's observers of the sync manager (MultiCallback3 mode 1 does this with the new value).
 */
public final class FootballModeToggle {
    public final SettingsSyncManager syncManager;

    public FootballModeToggle(SettingsSyncManager syncManager) {
        this.syncManager = syncManager;
    }
}
