package unnamed;

import com.opera.android.feature_tracking.FeatureUsageTracker;

/** Supplies the feature usage tracker (AppFragmentFactory's featureTrackerProvider). */
public interface FeatureTrackerSupplier extends Provider4<FeatureUsageTracker> {
}
