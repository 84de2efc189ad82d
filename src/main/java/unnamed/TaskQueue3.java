/*
 * Holds a static instance slot, blocking deques of pending FileTask and CompletedTask objects, and
 * a PathRegistry; both flags start true.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingDeque;

public final class TaskQueue3 {
    public static TaskQueue3 instance;
    public final LinkedBlockingDeque<FileTask> pendingTasks;
    public final LinkedBlockingDeque<CompletedTask> completedTasks;
    public final PathRegistry scheduler;

    public boolean isActive = true;
    public boolean isEnabled = true;

    public TaskQueue3() {
        this.pendingTasks = new LinkedBlockingDeque<>();
        this.completedTasks = new LinkedBlockingDeque<>();
        this.scheduler = new PathRegistry();
    }
}
