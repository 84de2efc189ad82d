package unnamed;

/**
 * Shared static state. lock is final, so all code synchronizing on it uses the same monitor.
 */
public final class SyncState {
    public static boolean initialized;
    public static int counter;
    public static final Object lock = new Object();
}
