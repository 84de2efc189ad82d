/*
 * Accumulates per-index filter results for one app id and serializes them into a message. update
 * merges one result at a time. Presence and value flags go into two bit sets, and event timestamps
 * keep the latest second per index. Sequence timestamps collect into per-index lists, deduplicated
 * when a flag is on for the app. buildFilter copies this state, with the filter id,
 * trackingEnabled and an optional earlier filterProto, into a new m message. The first constructor
 * starts empty with trackingEnabled true; the second restores saved state with trackingEnabled
 * false.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.google.android.gms.internal.measurement.m;
import com.google.android.gms.internal.measurement.n;
import com.google.android.gms.internal.measurement.v;
import com.google.android.gms.internal.measurement.w;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventFilterState {

    public final ChannelCache config;

    public final String appId;

    /**
     * Both bit sets are indexed by filter index. update sets bit i only when a result carries that
     * flag and leaves every other bit as it was.
     */
    public final BitSet boolFilterValues;

    public final BitSet boolFilterPresence;

    /**
     * Per filter index, the latest event timestamp in whole seconds. The restoring constructor
     * adopts the caller's map directly, so later updates write into that same map.
     */
    public final Map timestampsByIndex;

    /**
     * Per filter index, a list of sequence timestamps in seconds. buildFilter sorts each list in
     * place.
     */
    public final ArrayMap valueListsByIndex;

    /**
     * True only for instances built empty; restored instances hold false. buildFilter writes this
     * value into the message.
     */
    public final boolean trackingEnabled;

    /**
     * An earlier message that buildFilter attaches when it is non-null. Only the restoring
     * constructor sets it here.
     */
    public v filterProto;

    public EventFilterState(ChannelCache config, String appId) {
        this.config = config;
        this.appId = appId;
        trackingEnabled = true;
        boolFilterValues = new BitSet();
        boolFilterPresence = new BitSet();
        timestampsByIndex = new ArrayMap();
        valueListsByIndex = new ArrayMap();
    }

    public EventFilterState(ChannelCache config, String appId, v filterProto, BitSet boolFilterValues, BitSet boolFilterPresence, ArrayMap timestampsByIndex, ArrayMap latestValues) {
        this.config = config;
        this.appId = appId;
        this.boolFilterValues = boolFilterValues;
        this.boolFilterPresence = boolFilterPresence;
        this.timestampsByIndex = timestampsByIndex;
        this.valueListsByIndex = new ArrayMap();

        // Each restored value starts its own list.
        for (Integer key : (Set<Integer>) latestValues.keySet()) {
            ArrayList values = new ArrayList();
            // Each list starts with exactly the one value saved for its index.
            values.add((Long) latestValues.getOrDefault(key, null));
            valueListsByIndex.put(key, values);
        }

        this.trackingEnabled = false;
        this.filterProto = filterProto;
    }

    /**
     * Before every builder mutation, a builder marked built is first copied into a mutable message
     * and unmarked. This way setters never alter a message that has already been built.
     */
    public final m buildFilter(int filterId) {
        MessageBuilder resultBuilder = m.r();
        if (resultBuilder.built) {
            resultBuilder.makeMutableCopy();
            resultBuilder.built = false;
        }
        m.v((m) resultBuilder.message, filterId);
        if (resultBuilder.built) {
            resultBuilder.makeMutableCopy();
            resultBuilder.built = false;
        }
        m.y((m) resultBuilder.message, trackingEnabled);

        v filterProto = this.filterProto;
        if (filterProto != null) {
            if (resultBuilder.built) {
                resultBuilder.makeMutableCopy();
                resultBuilder.built = false;
            }
            m.x((m) resultBuilder.message, filterProto);
        }

        MessageBuilder filterBuilder = v.v();
        ArrayList values = MeasurementUtils.bitSetToLongs(boolFilterValues);
        if (filterBuilder.built) {
            filterBuilder.makeMutableCopy();
            filterBuilder.built = false;
        }
        v.F((v) filterBuilder.message, values);
        ArrayList presence = MeasurementUtils.bitSetToLongs(boolFilterPresence);
        if (filterBuilder.built) {
            filterBuilder.makeMutableCopy();
            filterBuilder.built = false;
        }
        v.D((v) filterBuilder.message, presence);

        Map timestamps = this.timestampsByIndex;
        ArrayList timestampProtos;
        // Only the restoring constructor can leave this map null. In that case no timestamp list
        // is set at all, whereas an empty map sets an empty list.
        if (timestamps == null) {
            timestampProtos = null;
        } else {
            timestampProtos = new ArrayList(timestamps.size());
            for (Integer key : (Set<Integer>) timestamps.keySet()) {
                int index = key;
                Long timestamp = (Long) timestamps.get(index);
                // Indexes mapped to null are skipped, so the list can be shorter than the map.
                if (timestamp != null) {
                    MessageBuilder timestampBuilder = n.s();
                    if (timestampBuilder.built) {
                        timestampBuilder.makeMutableCopy();
                        timestampBuilder.built = false;
                    }
                    n.u((n) timestampBuilder.message, index);
                    long value = timestamp;
                    if (timestampBuilder.built) {
                        timestampBuilder.makeMutableCopy();
                        timestampBuilder.built = false;
                    }
                    n.v((n) timestampBuilder.message, value);
                    // Each kept entry becomes its own built n message holding the index and its
                    // seconds value.
                    timestampProtos.add((n) timestampBuilder.build());
                }
            }
        }
        if (timestampProtos != null) {
            if (filterBuilder.built) {
                filterBuilder.makeMutableCopy();
                filterBuilder.built = false;
            }
            v.H((v) filterBuilder.message, timestampProtos);
        }

        ArrayMap valueLists = this.valueListsByIndex;
        List valueListProtos;
        if (valueLists == null) {
            valueListProtos = Collections.emptyList();
        } else {
            ArrayList protos = new ArrayList(valueLists.size());
            for (Integer key : (Set<Integer>) valueLists.keySet()) {
                MessageBuilder valueListBuilder = w.t();
                int index = key;
                if (valueListBuilder.built) {
                    valueListBuilder.makeMutableCopy();
                    valueListBuilder.built = false;
                }
                w.w((w) valueListBuilder.message, index);
                List list = (List) valueLists.getOrDefault(key, null);
                if (list != null) {
                    // Sorting happens in place, so building also reorders the stored list. The
                    // later contains check in update doesn't depend on order.
                    Collections.sort(list);
                    if (valueListBuilder.built) {
                        valueListBuilder.makeMutableCopy();
                        valueListBuilder.built = false;
                    }
                    w.x((w) valueListBuilder.message, list);
                }
                protos.add((w) valueListBuilder.build());
            }
            valueListProtos = protos;
        }
        if (filterBuilder.built) {
            filterBuilder.makeMutableCopy();
            filterBuilder.built = false;
        }
        v.K((v) filterBuilder.message, valueListProtos);

        if (resultBuilder.built) {
            resultBuilder.makeMutableCopy();
            resultBuilder.built = false;
        }
        // The inner message is built only after all four lists are set. It is then placed on the
        // outer message, which is built and returned.
        m.w((m) resultBuilder.message, (v) filterBuilder.build());
        return (m) resultBuilder.build();
    }

    /**
     * Merges one result at the index it reports. Each part is applied only when the result carries
     * it, so a result with only a presence match changes only boolFilterPresence.
     */
    public final void update(FilterResult result) {

        int index = result.getFilterIndex();

        Boolean presence = result.presenceMatch;

        if (presence != null) {
            boolFilterPresence.set(index, presence.booleanValue());
        }

        Boolean value = result.valueMatch;

        if (value != null) {
            boolFilterValues.set(index, value.booleanValue());
        }

        Long timestamp = result.eventTimestamp;

        if (timestamp != null) {
            Long previous = (Long) timestampsByIndex.get(Integer.valueOf(index));
            // Milliseconds become whole seconds, so 5999 gives 5. A timestamp in the same second
            // as the stored one is not newer and leaves it in place.
            long seconds = timestamp.longValue() / 1000;

            // Keep only the latest timestamp per index.
            if (previous == null || seconds > previous.longValue()) {
                timestampsByIndex.put(Integer.valueOf(index), Long.valueOf(seconds));
            }
        }

        Long sequenceTimestamp = result.sequenceTimestamp;

        if (sequenceTimestamp == null) {
            return;
        }

        ArrayMap valueLists = valueListsByIndex;

        List list = (List) valueLists.getOrDefault(Integer.valueOf(index), null);

        // The list is created and stored before any early return, so every index that receives a
        // sequence timestamp gets an entry, even when the value turns out to be a duplicate.
        if (list == null) {
            list = new ArrayList();

            valueLists.put(Integer.valueOf(index), list);
        }

        // Clearing happens before the new value is added, so the list ends up holding only that
        // value.
        if (result.shouldClearValues()) {
            list.clear();
        }

        FlagCompat.check();

        MeasurementSettings settings = ((MeasurementRuntime) config.runtime).settings;

        FlagDefinition flag = MeasurementFlags.FILTER_SEQUENCE_DEDUP;

        // With the FILTER_SEQUENCE_DEDUP flag on for this app, shouldResetSequence also empties
        // the list.
        if (settings.isEnabled(appId, flag) && result.shouldResetSequence()) {
            list.clear();
        }

        FlagCompat.check();

        // The flag is read again here. With it on, a second already in the list is not added
        // twice: 2000 and 2999 ms both give 2, and only one 2 is kept. With it off, duplicates
        // accumulate.
        if (((MeasurementRuntime) config.runtime).settings.isEnabled(appId, flag)) {
            long sequenceSeconds = result.sequenceTimestamp.longValue() / 1000;

            if (list.contains(Long.valueOf(sequenceSeconds))) {
                return;
            } else {
                list.add(Long.valueOf(sequenceSeconds));
            }
        } else {

            long sequenceSeconds = result.sequenceTimestamp.longValue() / 1000;

            list.add(Long.valueOf(sequenceSeconds));
        }
    }
}
