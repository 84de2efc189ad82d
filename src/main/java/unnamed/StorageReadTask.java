package unnamed;

import com.opera.api.Callback;

/**
 * Reads one stored sign-in value (a key of the tokens' preferences) and hands it to the callback
 * through the storage's executor: the same read step as a preferences read of ActionCallback6
 * (kind 2), run as a task of TokenStorage.taskQueue so it keeps its place among the writes.
 */
public final class StorageReadTask implements Runnable {
    public final int kind;
    public final TokenStorage storage;
    public final String key;
    public final Callback callback;

    public StorageReadTask(int kind, TokenStorage storage, String key, Callback callback) {
        this.kind = kind;
        this.storage = storage;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void run() {
        new ActionCallback6(kind, storage, key, callback).onResult2(storage.getPreferences());
    }
}
