package unnamed;

/**
 * A feature of the feature list: its info (id for the usage history) and its state.
 */
public final class FeatureEntry {

    public enum State {
        DISABLED,
        ENABLED
    }

    public static final class Info {
        public final long id;

        public Info(long id) {
            this.id = id;
        }
    }

    public final Info info;
    public final State state;

    public FeatureEntry(Info info, State state) {
        this.info = info;
        this.state = state;
    }
}
