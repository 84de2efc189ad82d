package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds a PartitionMap.Range from a bundle (Range.FACTORY, kind 7): the track group under "0"
 * (read by TrackGroup.CREATOR) and the chosen indices under "1"; without indices every index of
 * the group is chosen.
 */
public final class IndexedFactory {
    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }

    public final PartitionMap.Range fromBundle(Bundle bundle) {
        Bundle groupBundle = bundle.getBundle("0");
        if (groupBundle == null) {
            throw new IllegalArgumentException("A range needs its track group");
        }
        TrackGroup group = TrackGroup.CREATOR.fromBundle(groupBundle);
        int[] indices = bundle.getIntArray("1");
        if (indices == null) {
            return new PartitionMap.Range(group);
        }
        List<Integer> list = new ArrayList<>(indices.length);
        for (int index : indices) {
            list.add(index);
        }
        return new PartitionMap.Range(group, list);
    }
}
