package unnamed;

/**
 * Counts the operations still pending; update() shows the new state after each change (RunnableTask
 * kind 4 ends one operation).
 */
public abstract class PendingCounter {
    public int pendingCount;

    public abstract void update();
}
