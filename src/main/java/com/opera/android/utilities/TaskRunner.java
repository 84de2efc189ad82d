package com.opera.android.utilities;

/** Runs tasks; a task's callback is told when it is done. */
public final class TaskRunner {
    private TaskRunner() {
    }

    /** Told when the task is done. */
    public interface Callback {
        void onDone();
    }
}
