package unnamed;

import com.opera.android.sync.SyncPoller;

/** An activity that polls sync for the synced items screen it shows. */
public interface SyncPollerHost {
    SyncPoller.Scheduler getPollScheduler();
}
