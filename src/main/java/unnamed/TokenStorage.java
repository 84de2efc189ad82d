package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.opera.api.Callback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The sign-in tokens' preferences store (AuthTokenManager keeps the access and refresh tokens under
 * KEY_ACCESS_TOKEN / KEY_REFRESH_TOKEN there). All reads and writes run in order on one background
 * thread: the storage tasks are posted to taskQueue, a read of the preferences goes through worker,
 * and a read's answer is handed on through executor.
 */
public final class TokenStorage {
    public final Context context;
    public final String fileName;
    /** The single thread every storage step runs on, in the order posted. */
    public final ExecutorService thread = Executors.newSingleThreadExecutor();
    public final TaskQueue taskQueue = new TaskQueue();
    public final PrefsWorker worker = new PrefsWorker();
    /** Tells the token manager the stored value after a storage task changed it. */
    public final Notifier notifier = new Notifier();
    /** Hands a read value on (ActionCallback6 runs its delivery step through it). */
    public final Dispatcher2 executor;

    public TokenStorage(Context context, String fileName, Dispatcher2 executor) {
        this.context = context.getApplicationContext();
        this.fileName = fileName;
        this.executor = executor;
    }

    /** The tokens' preferences file; read on the storage thread only. */
    public final SharedPreferences getPreferences() {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /** The storage tasks (reads, writes, clears), run one after another on the storage thread. */
    public final class TaskQueue {
        public final void post(Runnable task) {
            thread.execute(task);
        }
    }

    /** The one listener of the stored value (AuthTokenManager sets it; a later one replaces it). */
    public static final class Notifier {
        public Callback<String> callback;

        public final void notifyChanged(String value) {
            Callback<String> listener = callback;
            if (listener != null) {
                listener.onResult2(value);
            }
        }
    }

    /** Reads the preferences on the storage thread and hands them to the callback there. */
    public final class PrefsWorker {
        public final void submit(final Callback<SharedPreferences> callback) {
            thread.execute(() -> callback.onResult2(getPreferences()));
        }
    }
}
