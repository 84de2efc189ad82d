package unnamed;

/**
 * Follows the battery; its listeners get the time estimates (BatteryTimeEstimator publishes them).
 */
public interface BatteryTracker {
    /** Receives a battery estimate: the seconds until full or until empty. */
    interface EstimateListener {
        void onEstimate(BatteryEstimate estimate);
    }
}
