package unnamed;

/**
 * Only fixes the queue element type to TimedTask; it adds no behaviour.
 */
public final class ShortcutListManager extends LockFreeQueue<TimedTask> {}
