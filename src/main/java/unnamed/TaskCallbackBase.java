package unnamed;

/**
 * The base of a callback handed to a remote service to complete a task with (WrappedTask, submitted
 * by ConfigHolder3 to its service); no member of it is used.
 */
public abstract class TaskCallbackBase {
}
