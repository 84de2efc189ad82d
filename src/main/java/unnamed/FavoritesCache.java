/*
 * Holds the favorites-store large icon size read once at construction, the executor it was given
 * and state for one outstanding request, plus fixed timing constants.
 */
package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.favorites.FavoritesStore;
import unnamed.PendingOperation;

import java.util.concurrent.TimeUnit;

public final class FavoritesCache{
    public static final long TIMEOUT_MS;
    public static final int MAX_RETRIES;
    public static final int TIMEOUT_FLAGS = 0;

    public final int largeIconSize;
    public final TaskExecutor executor;
    public PendingOperation helper;
    /** The favorites selection asked for and not yet answered (SwitchedCallback kind 2 clears it). */
    public Object pendingRequest;

    public FavoritesCache(OperaApplication application,Dispatcher queuedExecutor){
        executor = queuedExecutor;
        largeIconSize = FavoritesStore.getLargeIconSize(application);
    }

    static {
        // No retries; the timeout is 5 seconds, i.e. 5000 ms.
        MAX_RETRIES = 0;
        TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5);
    }
}
