package unnamed;

import android.content.Context;

import com.opera.android.utilities.MainThread;

/** Runs a task for a view's context once the current UI work is done (on the main thread). */
public final class ContextTasks {
    private ContextTasks() {
    }

    public static void post(Context context, Runnable task) {
        MainThread.post(task);
    }
}
