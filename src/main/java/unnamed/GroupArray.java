/*
 * A fixed-length list of TrackGroups that can be rebuilt from a Bundle through POOL, with
 * element-wise equality and a lazily cached hash.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;

public final class GroupArray implements Bundleable
{
    public static final GroupArray EMPTY = new GroupArray(new TrackGroup[0]);
    /** Restores the groups from the bundle list under key "0"; no list gives EMPTY. */
    public static final Bundleable.Creator POOL = bundle -> {
        ArrayList<Bundle> groups = bundle.getParcelableArrayList(Integer.toString(0, 36));
        if (groups == null) return EMPTY;
        TrackGroup[] data = new TrackGroup[groups.size()];
        for (int i = 0; i < data.length; i++) {
            data[i] = TrackGroup.CREATOR.fromBundle(groups.get(i));
        }
        return new GroupArray(data);
    };
    public final int length;
    public final TrackGroup[] data;
    public int hash;

    public GroupArray(TrackGroup... data) {
        // The array is kept, not copied, so it must not change afterwards, or equality and the
        // cached hash would disagree.
        this.data = data;
        this.length = data.length;
    }

    public final int indexOf(TrackGroup group) {
        for (int i = 0; i < this.length; ++i) {
            // Matches by identity, not equals: an equal but distinct group gives -1, and with
            // duplicates the first index wins.
            if (this.data[i] == group) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (this.getClass() != o.getClass()) return false;
            GroupArray data = (GroupArray)o;
            return (this.length == data.length && Arrays.equals(this.data, data.data));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed on first use; an array whose hash really is 0 is rehashed on every call, with
        // the same result.
        if (hash == 0) hash = Arrays.hashCode(this.data);
        return hash;
    }
}
