package unnamed;

import android.content.Context;

/** The shared sync manager, made once for the app (TaskRunner3's default kind). */
public final class SyncManager extends SyncManagerBase {
    public static SyncManager instance;

    public final Context context;

    public SyncManager(Context context) {
        this.context = context;
    }

    /** Brings the manager up to date; nothing in the tree tells what it holds, so there is nothing to do. */
    @Override
    public final void update() {
    }
}
