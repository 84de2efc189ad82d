/*
 * Records one visibility hit for an ad key on its owning AdCounter when run, after first asking
 * the counter to expire entries. The counts, timestamps and firstSeen state all live in the
 * counter, so this task only changes that shared state; firstSeen is set only when the count map
 * starts empty.
 */
package unnamed;
import com.google.android.gms.common.internal.Preconditions;

public final class AdCounterIncrement implements Runnable {
    public final String adKey;
    public final AdCounter owner;
    public final long timestamp;

    public AdCounterIncrement(AdCounter adCounter, String adKey, long timestamp) {
        this.owner = adCounter;
        this.adKey = adKey;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdCounter adCounter = this.owner;
        adCounter.expire();
        String str = this.adKey;
        Preconditions.checkNotNull(str);
        CountMap countMap = adCounter.counts;
        if (countMap.isEmpty()) {
            adCounter.firstSeen = this.timestamp;
        }
        Integer num = (Integer) countMap.getOrDefault(str, null);
        if (num != null) {
            countMap.put(str, Integer.valueOf(num.intValue() + 1));
        } else if (countMap.size >= 100) {
            Logger2 logger = ((AppMeasurement) adCounter.measurement).logger;
            AppMeasurement.ensureInitialized(logger);
            logger.warning.log("Too many ads visible");
        } else {
            countMap.put(str, 1);
            adCounter.timestamps.put(str, this.timestamp);
        }
    }
}
