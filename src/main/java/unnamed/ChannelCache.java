/*
 * Holds per-channel state and hands out one EventFilterState per integer, created on first request
 * with this cache and its current key and then reused on later requests.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.HashSet;

public final class ChannelCache extends CacheBase {
    public String key;
    public HashSet keys;
    public ArrayMap entries;
    public Long startTime;
    public Long endTime;

    public ChannelCache(MeasurementHost host) {
        super(host);
    }

    @Override
    public final void reset() {
    }

    public final EventFilterState getOrCreateEntry(Integer num) {
        // entries must be assigned before this is called, since the constructor leaves it null.
        if (!this.entries.containsKey(num)) {
            EventFilterState entry = new EventFilterState(this, this.key);
            this.entries.put(num, entry);
            return entry;
        }
        return (EventFilterState) this.entries.getOrDefault(num, null);
    }
}
