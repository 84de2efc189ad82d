package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Rebuilds a PartitionMap from a bundle (PartitionMap.hasher, kind 5): its ranges are the bundles
 * listed under "0", each read by PartitionMap.Range.FACTORY; no list gives the empty map.
 */
public final class IndexedCreator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    public final PartitionMap fromBundle(Bundle bundle) {
        ArrayList<Bundle> list = bundle.getParcelableArrayList("0");
        if (list == null || list.isEmpty()) {
            return PartitionMap.EMPTY;
        }
        Map<TrackGroup, PartitionMap.Range> ranges = new LinkedHashMap<>();
        for (Bundle item : list) {
            PartitionMap.Range range = PartitionMap.Range.FACTORY.fromBundle(item);
            ranges.put(range.group, range);
        }
        return new PartitionMap(ranges);
    }
}
