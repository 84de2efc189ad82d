package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The scheduled background tasks of this process, by task id.
 */
public final class TaskStore {
    public static final Map<Integer, TaskProto> tasks = new HashMap<>();

    private TaskStore() {
    }

    /** The task scheduled under taskId, or null when there is none. */
    public static TaskProto find(int taskId) {
        synchronized (tasks) {
            return tasks.get(taskId);
        }
    }
}
