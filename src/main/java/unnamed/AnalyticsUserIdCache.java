/*
 * Reads a stored analytics user id from the default shared preferences once per process and keeps
 * it in a static field.
 */
package unnamed;

import android.preference.PreferenceManager;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class AnalyticsUserIdCache {
    public static final AnalyticsUserIdCache INSTANCE = new AnalyticsUserIdCache();
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public static volatile boolean loaded;
    public static String userId;

    public static void loadUserId() {
        // After the first load this returns without locking; the volatile flag makes the stored id
        // visible.
        if (loaded) {
            return;
        }
        ReentrantReadWriteLock rwLock = lock;
        rwLock.writeLock().lock();
        try {
            // Checked again under the lock so concurrent first callers read preferences only once;
            // a missing entry still marks it loaded, with userId null.
            if (!loaded) {
                userId = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext())
                                 .getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null);
                loaded = true;
            }
        } finally {
            rwLock.writeLock().unlock();
        }
    }
}
