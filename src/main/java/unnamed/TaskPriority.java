package unnamed;

/**
 * How urgent a posted task is.
 */
public final class TaskPriority {
    /** Work the user does not wait for. */
    public static final int BEST_EFFORT = 0;
    /** Work whose result the user will see. */
    public static final int USER_VISIBLE = 1;
    /** Work the user is waiting for. */
    public static final int USER_BLOCKING = 2;
    public static final int DEFAULT = USER_VISIBLE;

    private TaskPriority() {
    }
}
