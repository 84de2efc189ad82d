package unnamed;

/**
 * A feature's resolved state and whether the usage history saw it used.
 */
public final class FeatureStatus {

    public static final class Result {
        public final FeatureEntry.State state;
        public final boolean used;

        public Result(FeatureEntry.State state, boolean used) {
            this.state = state;
            this.used = used;
        }
    }

    /** Resolves one entry against the usage history. */
    public static final class Resolver {
        public final FeatureEntry entry;
        public final UsageHistoryImpl history;

        public Resolver(FeatureEntry entry, UsageHistoryImpl history) {
            this.entry = entry;
            this.history = history;
        }
    }
}
