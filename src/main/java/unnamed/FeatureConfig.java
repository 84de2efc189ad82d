package unnamed;

/**
 * The ads' feature configuration (FeatureFlags2.instance): its snapshot is a set of flag bits
 * (AdProviderBase reads flag 8 as "rate limit loads").
 */
public final class FeatureConfig {

    /** The flags as read at one time. */
    public static final class Snapshot {
        public final int flags;

        public Snapshot(int flags) {
            this.flags = flags;
        }

        /** Whether every bit of flag is set. */
        public final boolean hasFlag(int flag) {
            return (flags & flag) == flag;
        }
    }
}
