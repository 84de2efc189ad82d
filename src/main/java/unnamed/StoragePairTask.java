package unnamed;

import android.content.SharedPreferences;

/**
 * Stores a new access / refresh token pair in the sign-in tokens' preferences (KEY_ACCESS_TOKEN,
 * KEY_REFRESH_TOKEN). Posted to TokenStorage.taskQueue, so it runs in order on the storage thread;
 * the completion is then signalled through the storage's executor.
 */
public final class StoragePairTask implements Runnable {
    public final int kind;
    public final TokenStorage storage;
    public final StringPair pair;
    public final CompletionCallback completion;

    public StoragePairTask(int kind, TokenStorage storage, StringPair pair, CompletionCallback completion) {
        this.kind = kind;
        this.storage = storage;
        this.pair = pair;
        this.completion = completion;
    }

    @Override
    public final void run() {
        SharedPreferences.Editor editor = storage.getPreferences().edit();
        editor.putString("KEY_ACCESS_TOKEN", pair.first);
        editor.putString("KEY_REFRESH_TOKEN", pair.second);
        editor.commit();
        final CompletionCallback done = completion;
        storage.executor.submitBackground((Mapper<Void, Void>) unused -> {
            done.onComplete();
            return null;
        }).buildAndRun(null);
    }
}
