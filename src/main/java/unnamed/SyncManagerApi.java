package unnamed;

/** The sync manager as the activity hands it out (com.opera.android.sync.SyncManagerUiBridge, its UI side). */
public interface SyncManagerApi {
}
