package unnamed;

/** The ranking of the engine's child process connections (ChildProcessLauncherHelperImpl.p.d). */
public final class OrderedRollbackListAdapter {
    private OrderedRollbackListAdapter() {
    }

    /** One ranked connection. */
    public static final class Entry {
        public final LayoutNode connection;

        public Entry(LayoutNode connection) {
            this.connection = connection;
        }
    }
}
