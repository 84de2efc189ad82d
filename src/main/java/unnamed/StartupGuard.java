package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Makes the ads client's start-up thread run once per process (MobileAdsManager.initialize). */
public final class StartupGuard {
    public static StartupGuard instance;

    public final AtomicBoolean started = new AtomicBoolean(false);
}
