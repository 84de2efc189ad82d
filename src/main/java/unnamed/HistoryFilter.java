/*
 * Holds the date suppliers, store and listener used to filter history, and counts history events
 * per series key. The counter looks up each relevant event's record, resolves the record's uuid to
 * a series through the source's id mappings, and tallies only the keys it was asked for.
 */
package unnamed;

import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class HistoryFilter {

    public final Provider4<Date> fromDate;
    public final Provider4<Date> toDate;
    public final FaqItemStyleable store;
    public final Source listener;

    public HistoryFilter(SupplierTask2 fromDate, DateSource toDate,
            FaqItemStyleable store, DispatchAdapter2 listener) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.store = store;
        this.listener = listener;
    }

    public interface Source {
    }

    public static final class CountingFilter extends EventCounter {
        public final List<String> keys;
        public final Source source;

        public CountingFilter(long timeMillis, TimeRange window, ArrayList keys, Source source) {
            super(window, timeMillis);
            this.keys = keys;
            this.source = source;
        }

        /**
         * Every requested key starts at 0, so keys with no matching events still appear in the
         * result, and duplicate keys collapse into one entry. Example: keys [a, b] and relevant
         * events resolving to a, a and c give {a=2, b=0}.
         */
        @Override
        public Object countMatches(List list, LongSparseArray array, long timeMillis) {
            HashMap map = new HashMap(this.keys.size());

            for (String key : this.keys) {
                map.put(key, 0L);
            }

            for (HistoryEvent event : (List<HistoryEvent>) list) {
                if (EventCounter.isRelevant(event)) {
                    EventRecord data = (EventRecord) array.get(event.id);
                    // Events that have no record in the array for their id are skipped.
                    if (data == null) {
                        continue;
                    }
                    // The source must be a DispatchAdapter2 whose target is IdMappings, or this
                    // cast throws ClassCastException; load() runs before each lookup.
                    IdMappings.State state = ((IdMappings) ((DispatchAdapter2) this.source).target).state;
                    state.load();
                    HashMap mappings = state.mappings;
                    String uuid = data.uuid;
                    // A uuid with no mapping is counted under itself.
                    String seriesKey = com.google.common.base.MoreObjects.firstNonNull((String) mappings.get(uuid), uuid);
                    Long counter = (Long) map.get(seriesKey);
                    if (counter == null) {
                        continue;
                    }
                    map.put(seriesKey, counter + 1L);
                }
            }

            return map;
        }
    }
}
