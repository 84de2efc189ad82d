package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads analytics source an ad provider registers with (AdxAdsProvider adds a task bound to its
 * callback): the registered tasks run, in order, each time the source notifies.
 */
public final class AnalyticsSource {
    public final List<Runnable> listeners = new ArrayList<>();

    /** Runs every registered task. */
    public final void notifyListeners() {
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
