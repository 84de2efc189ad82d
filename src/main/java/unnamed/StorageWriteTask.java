package unnamed;

import com.opera.api.Callback;

/**
 * Stores a new access token (KEY_ACCESS_TOKEN, the key UserApiClient reads back). Posted to
 * TokenStorage.taskQueue, so it runs in order on the storage thread; the storage's notifier then
 * tells the token manager the stored value, and the callback gets it through the storage's
 * executor.
 */
public final class StorageWriteTask implements Runnable {
    public final int kind;
    public final TokenStorage storage;
    public final String value;
    public final Callback callback;

    public StorageWriteTask(int kind, TokenStorage storage, String value, Callback callback) {
        this.kind = kind;
        this.storage = storage;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void run() {
        storage.getPreferences().edit().putString("KEY_ACCESS_TOKEN", value).commit();
        final String stored = value;
        final Callback result = callback;
        storage.executor.submitBackground((Mapper<Void, Void>) unused -> {
            storage.notifier.notifyChanged(stored);
            result.onResult2(stored);
            return null;
        }).buildAndRun(null);
    }
}
