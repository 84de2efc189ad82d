package unnamed;

import org.chromium.base.task.PostTask;

/** Posts a task with the given task traits to the engine's task queue (PostTask). */
public final class ThreadPoster {
    private ThreadPoster() {
    }

    public static void post(int traits, Runnable task) {
        PostTask.b(traits, task);
    }
}
