package unnamed;

/**
 * Tells a view whether its list has items, only on the first report and when the answer changes
 * (RunnableTask2 kind 13 reports through the Cache an ItemStateController holds).
 */
public final class EmptyStateRelay {
    /** The view that shows the list or its empty state. */
    public interface View {
        void setHasItems(boolean hasItems);
    }

    public final View view;

    public EmptyStateRelay(View view) {
        this.view = view;
    }

    /** The last answer passed on, so a repeated answer changes nothing. */
    public static final class Cache {
        public final EmptyStateRelay owner;
        public boolean initialized;
        public boolean hasItems;

        public Cache(EmptyStateRelay owner) {
            this.owner = owner;
        }
    }
}
