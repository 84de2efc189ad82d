/*
 * Process-wide wrapper around PrefsStorage. getInstance builds one instance from the application
 * context, which loads the saved account and then the saved options. clearAll wipes the
 * preferences.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.locks.ReentrantLock;

public final class SharedPrefsStore {
    public static SharedPrefsStore sInstance;
    public final PrefsStorage store;

    public SharedPrefsStore(final Context context) {
        (this.store = PrefsStorage.getInstance(context)).loadSavedAccount();
        this.store.loadSavedOptions();
    }

    public static synchronized SharedPrefsStore getInstance(final Context context) {
        // Using the application context keeps the singleton from holding on to an activity.
        final Context applicationContext = context.getApplicationContext();

        synchronized (SharedPrefsStore.class) {
            if (SharedPrefsStore.sInstance == null) {
                SharedPrefsStore.sInstance = new SharedPrefsStore(applicationContext);
            }
            return SharedPrefsStore.sInstance;
        }
    }

    public final synchronized void clearAll() {
        final ReentrantLock lock = this.store.lock;
        lock.lock();
        try {
            // Clearing runs under the storage's lock, and apply writes the change asynchronously.
            this.store.prefs.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }
}
