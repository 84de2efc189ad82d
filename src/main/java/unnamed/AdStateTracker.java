package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The ad loads of the providers (AdProviderBase): loads waiting to run by priority, the queue of
 * those running, whether loading runs at all, and the feature settings that rate-limit it.
 */
public final class AdStateTracker {
    /** A load in the running queue. */
    public static final class Entry {
        public final AbstractAdLoader request;
        public final int priority;

        public Entry(AbstractAdLoader request, int priority) {
            this.request = request;
            this.priority = priority;
        }
    }

    /** The loads running. */
    public static final class Queue {
        public final List<Entry> entries = new ArrayList<>();

        public final boolean hasTracked() {
            return !entries.isEmpty();
        }
    }

    public final Provider4<FeatureConfig.Snapshot> settings;
    public final LinkedHashMap<AbstractAdLoader, Integer> pendingRequests = new LinkedHashMap<>();
    public final Queue queue = new Queue();
    public boolean running;
    public int activeCount;

    public AdStateTracker(Provider4<FeatureConfig.Snapshot> settings) {
        this.settings = settings;
    }

    /** Queues the load with its priority, unless an equal load (placement and tag) waits already. */
    public final void add(AbstractAdLoader request, int priority) {
        if (!pendingRequests.containsKey(request)) {
            pendingRequests.put(request, priority);
        }
    }
}
