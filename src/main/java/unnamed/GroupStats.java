package unnamed;

import android.util.SparseArray;

/** How the suggested sites of each site group fared in one showing, by group id. */
public final class GroupStats extends SparseArray<GroupStats.Counts> {
    public static final class Counts {
        public long shown;
        public long opened;
        public long removed;
        public long dismissed;
    }

    public GroupStats(int initialCapacity) {
        super(initialCapacity);
    }

    /** The counts of the group, started at zero the first time the group is asked for. */
    @Override
    public Counts get(int groupId) {
        Counts counts = super.get(groupId);
        if (counts == null) {
            counts = new Counts();
            put(groupId, counts);
        }
        return counts;
    }
}
