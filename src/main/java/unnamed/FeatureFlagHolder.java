package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether an app events feature the SDK settings switch on and off is enabled. */
public final class FeatureFlagHolder {
    public static final FeatureFlagHolder INSTANCE = new FeatureFlagHolder();
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    private FeatureFlagHolder() {
    }
}
