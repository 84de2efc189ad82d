package unnamed;

/** What an activity that offers the sync manager implements (the restore-sync dialog asks its activity). */
public interface SyncManagerProvider {
    SyncManagerApi getSyncManager();
}
