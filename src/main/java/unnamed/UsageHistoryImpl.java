package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Which features were used, and how, read from UsageStorage's snapshot (FeatureStatus's
 * resolver, DispatchAdapter2 kind 3): each feature id maps to the bits of the ways it was used;
 * mode 1 asks for use while the feature was on, mode 2 for use while it was off.
 */
public final class UsageHistoryImpl {
    public final UsageStorage storage;

    public UsageHistoryImpl(UsageStorage storage) {
        this.storage = storage;
    }

    /** Whether the snapshot records a use of the feature of the given mode bits. */
    public final boolean wasUsed(long featureId, Snapshot snapshot, int mode) {
        Integer bits = snapshot.usage.get(featureId);
        return bits != null && (bits & mode) != 0;
    }

    /** Feature id to usage bits, fixed once made. */
    public static final class Snapshot {
        public final Map<Long, Integer> usage;

        public Snapshot(Map<Long, Integer> usage) {
            this.usage = Collections.unmodifiableMap(usage);
        }
    }
}
