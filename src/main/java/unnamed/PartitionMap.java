/*
 * Immutable map from each TrackGroup to a Range, which is a chosen list of track indices within
 * that group. Both classes copy their inputs into Guava immutable collections and define value
 * equality. Two maps are equal when they hold equal ranges for the same groups, regardless of
 * entry order, and hash codes follow the same fields.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.source.TrackGroup;

public final class PartitionMap implements BundleCompatible {

    public static final PartitionMap EMPTY;
    public static final IndexedCreator hasher;
    public final ImmutableMap<TrackGroup, Range> ranges;

    public static final class Range implements BundleCompatible {

        public static final IndexedFactory FACTORY = new IndexedFactory(7);
        public final TrackGroup group;
        public final ImmutableList<Integer> indices;

        /**
         * Selects every index of the group in order: a group of length 3 gives [0, 1, 2].
         */
        public Range(TrackGroup group) {
            this.group = group;
            ImmutableList.Builder<Integer> builder = new ImmutableList.Builder<>();
            for (int i = 0; i < group.length; i++) {
                builder.add(i);
            }
            this.indices = builder.build();
        }

        public Range(TrackGroup group, List<Integer> indices) {
            // An empty list is accepted for any group; otherwise every index must lie in 0 to
            // length-1, so [0, 3] on a group of length 3 throws.
            if (!indices.isEmpty() && (
                    Collections.min(indices).intValue() < 0
                    || Collections.max(indices).intValue() >= group.length)) {
                throw new IndexOutOfBoundsException();
            } else {
                this.group = group;
                // Order and duplicates are kept, and a null element fails with
                // NullPointerException.
                this.indices = ImmutableList.copyOf(indices);
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj == null) {
                return false;
            } else if (Range.class != obj.getClass()) {
                return false;
            } else {
                Range other = (Range) obj;
                // Index order matters: [0, 1] and [1, 0] over the same group are not equal.
                if (!group.equals(other.group)) {
                    return false;
                } else if (!indices.equals(other.indices)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public final int hashCode() {
            int groupHash = group.hashCode();
            // Combines the same two fields that equals compares, so equal ranges hash alike.
            return indices.hashCode() * 31 + groupHash;
        }
    }

    static {
        EMPTY = new PartitionMap(ImmutableMap.of());
        hasher = new IndexedCreator(5);
    }

    public PartitionMap(Map<TrackGroup, Range> map) {
        // Guava's copy rejects null keys or values.
        this.ranges = ImmutableMap.copyOf(map);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (PartitionMap.class != obj.getClass()) {
            return false;
        } else {
            PartitionMap other = (PartitionMap) obj;
            // Guava's Maps.equalsImpl (package-private), which ImmutableMap.equals runs.
            return other.ranges.equals(ranges);
        }
    }

    @Override
    public final int hashCode() {
        return ranges.hashCode();
    }
}
