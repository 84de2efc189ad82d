/*
 * Set of int keys held in a SparseBooleanArray that Builder fills and then hands over. On API 24
 * and up, equality and hashing use the array's own methods; below that, they walk the keys in
 * order one by one.
 */
package unnamed;

import android.util.SparseBooleanArray;
import com.google.android.exoplayer2.util.Assertions;

public final class SparseKeySet {

    public SparseKeySet(SparseBooleanArray keys) {
        this.keys = keys;
    }

    public static final class Builder {

        public final SparseBooleanArray array;

        /**
         * Set by build. The built set keeps this same array, not a copy, which is why add and
         * build both assert that frozen is still false.
         */
        public boolean frozen;

        public Builder() {
            super();
            this.array = new SparseBooleanArray();;
        }

        public final void add(int key) {
          Assertions.checkState(!frozen);
          array.append(key, true);
        }

        public final SparseKeySet build() {
          Assertions.checkState(!frozen);
          frozen = true;
          return new SparseKeySet(array);
        }
    }

    public final SparseBooleanArray keys;

    public final int keyAt(int index) {
        com.google.common.base.Preconditions.checkElementIndex(index, size());
        return keys.keyAt(index);
    }

    public final int size() {
        return keys.size();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SparseKeySet)) return false;
        SparseKeySet s = (SparseKeySet) obj;
        
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return keys.equals(s.keys);
        }

        if (size() != s.size()) return false;

        for (int i = 0; i < size(); i++) if (keyAt(i) != s.keyAt(i)) return false;
        
        return true;
    }


    @Override
    public final int hashCode() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return keys.hashCode();
        }

        // Below API 24, the hash starts at the size and, for each key, is multiplied by 31 and the
        // key added; for example, keys 2 and 5 give 2, then 64, then 1989.
        int hash = size();
        for (int i = 0; i < size(); i++) {
            hash = hash * 31 + keyAt(i);
        }
        return hash;
    }

}
