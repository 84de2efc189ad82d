/*
 * Keeps badge 10 on a BadgeController in step with a package-info cache: on every load-state
 * change, the badge is shown only when the cached info has flag 1 and a supplied timestamp is
 * present and at most 24 hours old, and every other case suppresses it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DailyReminderGate implements ContentCache.Listener {
    public final BadgeController notifier;
    public final PackageInfoCache settings;
    public final Provider4<Long> timestampSupplier;

    public DailyReminderGate(PackageInfoCache settings, BadgeController notifier, Provider4<Long> timestampSupplier) {
        this.settings = settings;
        this.notifier = notifier;
        this.timestampSupplier = timestampSupplier;
        // Registering here means the gate reacts to cache changes from the moment it is built.
        settings.addListener((ContentCache.Listener) this);
    }

    @Override
    public final void onLoadStateChanged(boolean isLoaded) {
        // The isLoaded argument is not read; the current info is fetched fresh on each call.
        PackageInfoCache.Info status = settings.getInfo();
        BadgeController target = notifier;
        if (status.hasFlag(1)) {
            Long timestamp = timestampSupplier.get();
            // A missing or expired timestamp suppresses the badge.
            if (timestamp == null) {
                target.setSuppressed(10, true);
                return;
            }
            // Only within 24 hours of the stored timestamp.
            long nowMillis = System.currentTimeMillis();
            // Example: with a timestamp of 1,000,000 ms the badge stays unsuppressed until now
            // passes 1,000,000 + 86,400,000 = 87,400,000 ms.
            if (nowMillis > timestamp + TimeUnit.HOURS.toMillis(24L)) {
                target.setSuppressed(10, true);
                return;
            }
            target.setSuppressed(10, false);
            return;
        }
        target.setSuppressed(10, true);
    }
}
