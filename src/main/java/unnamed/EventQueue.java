package unnamed;

/**
 * The queue of tracked events; CrashGuard keys its crash state by this class
 * (RunnableTask2 kind 1 reads marker before storing an event).
 */
public final class EventQueue {
    /** Read by RunnableTask2 kind 1 before it stores an event; nothing in the code sets it. */
    public static volatile int marker;

    private EventQueue() {
    }
}
