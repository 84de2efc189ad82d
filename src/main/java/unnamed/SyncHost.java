package unnamed;

import com.opera.android.sync.SyncPoller;

/** An activity that polls sync for the bookmarks screen it shows. */
public interface SyncHost {
    SyncPoller.Scheduler getSyncHost();
}
