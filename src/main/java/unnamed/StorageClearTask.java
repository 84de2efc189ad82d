package unnamed;

import com.opera.api.Callback;

/**
 * Removes the stored sign-in tokens (KEY_ACCESS_TOKEN, KEY_REFRESH_TOKEN). Posted to
 * TokenStorage.taskQueue, so it runs in order on the storage thread; the callback then gets the
 * now missing refresh token (null) through the storage's executor.
 */
public final class StorageClearTask implements Runnable {
    public final TokenStorage storage;
    public final int kind;
    public final Callback<String> callback;

    public StorageClearTask(TokenStorage storage, int kind, Callback<String> callback) {
        this.storage = storage;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        storage.getPreferences().edit()
                .remove("KEY_ACCESS_TOKEN")
                .remove("KEY_REFRESH_TOKEN")
                .commit();
        final Callback<String> result = callback;
        storage.executor.submitBackground((Mapper<Void, Void>) unused -> {
            result.onResult2(null);
            return null;
        }).buildAndRun(null);
    }
}
