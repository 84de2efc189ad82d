/*
 * Base for a task that turns input sources and groups into slot arrays and may fail with
 * TaskException. It starts in the default state unless a subclass overrides getInitialState.
 */
package unnamed;

public abstract class AbstractTask2 {
    public Listener listener;

    public abstract SlotArrays execute(InputSource[] inputs, GroupArray groups) throws TaskException;

    public TaskState getInitialState() {
        return TaskState.DEFAULT;
    }

    public abstract void process(Object info);
    public ProgressTracker tracker;

    public void setState(TaskState state) {
    }

    public interface Listener {
        void onDone();
    }
}
