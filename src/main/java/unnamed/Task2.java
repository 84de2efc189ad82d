package unnamed;

/**
 * A task whose value is got by a suspending call (TaggedCallback2: a VPN icon's disabled alpha).
 * Named Task2 because unnamed.Task is the task runner's scheduled task class.
 */
public interface Task2 {
    Object getValue(kotlin.coroutines.Continuation continuation);
}
