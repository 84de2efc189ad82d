package unnamed;

/**
 * A connection to a child (renderer) process: its pid and zygote pid once reported, the child's
 * service binder, the zygote handle while zygote state is still to be handled, and the callback told
 * once the child is connected (ZygoteStateUpdater applies the first pid report).
 */
public final class ChildConnection {
    /** The zygote pid whose start time was last recorded. */
    public static int lastZygotePid;

    /** The child's pid; 0 until reported. */
    public int pid;
    /** The pid of the zygote the child was started from; 0 when none. */
    public int zygotePid;
    /** Present while the zygote state is still to be handled. */
    public ZygoteHandle zygoteHandle;
    /** The child's service; null until bound. */
    public ChildServiceBinder binder;
    /** Told once the child is connected. */
    public ConnectionCallback callback;

    /** The binder the child reports to; outer is the connection it belongs to. */
    public static final class ParentBinder {
        public final ChildConnection outer;

        public ParentBinder(ChildConnection outer) {
            this.outer = outer;
        }
    }

    /** Marks a connection whose zygote state is still to be handled. */
    public interface ZygoteHandle {
    }

    /** Told about the connection's progress. */
    public interface ConnectionCallback {
    }
}
