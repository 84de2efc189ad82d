package unnamed;

import android.content.SharedPreferences;

import java.util.function.Supplier;

/**
 * A finished sync (TaskRunnable kind 8): its state is flushed, then the sync time is written to
 * the preferences the reference supplies ("sync_timestamp").
 */
public final class SyncTask {
    public final StateManager stateManager;
    public final Supplier<SharedPreferences> reference;

    public SyncTask(StateManager stateManager, Supplier<SharedPreferences> reference) {
        this.stateManager = stateManager;
        this.reference = reference;
    }

    /** What keeps the synced state until it is flushed. */
    public interface StateManager {
        void flush();
    }
}
