package unnamed;

import android.content.Context;

import com.opera.android.LibraryBootstrap;
import com.opera.android.readlater.MigrationService$NoOpListener;

/**
 * A task posted with its target and an argument, by kind. Kind 12: OperaBackgroundService.runTask's
 * task (target the service, argument the task's parameters), run on the UI thread after runTask returned.
 */
public final class TaskRunnable14 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public TaskRunnable14(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12:
                // The legacy service's task starts the browser's engine, whose background sync
                // then fires the sync events the pages registered.
                LibraryBootstrap.ensureLoaded((Context) target, new MigrationService$NoOpListener());
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
