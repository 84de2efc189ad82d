package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.feature_tracking.FeatureUsageTracker;

/**
 * The application's usage-tracking suppliers, by kind: 4 makes the feature usage tracker, 5 gives
 * the time of this install's first start (the second field of the stored install record, set only
 * on a fresh install), or null when none was recorded.
 */
public final class TrackingSuppliers implements Provider4 {
    public final OperaApplication app;
    public final int kind;

    public TrackingSuppliers(OperaApplication app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 4:
                return new FeatureUsageTracker(app);
            case 5: {
                InstallTimeStore.InstallTimeInfo info = InstallTimeStore.getInstance(app).readInstallTime();
                return info == null || info.lastUpdateTime == 0L ? null : (Long) info.lastUpdateTime;
            }
            default:
                throw new IllegalArgumentException("Unknown supplier kind " + kind);
        }
    }
}
