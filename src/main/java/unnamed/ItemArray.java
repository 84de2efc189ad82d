/*
 * Holds an array of LineLayout entries with value semantics: equality compares the arrays element
 * by element in order, and hashCode is derived from the same contents and then cached.
 */
package unnamed;

import java.util.Arrays;

public final class ItemArray {
    public final LineLayout[] entries;
    public int hashCache;
    public final int length;

    public ItemArray(LineLayout... layouts) {
        this.entries = layouts;
        this.length = layouts.length;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ItemArray.class != obj.getClass()) {
            return false;
        }
        ItemArray other = (ItemArray) obj;
        return Arrays.equals(this.entries, other.entries);
    }

    @Override
    public final int hashCode() {
        // Zero means the hash is not yet computed. The array is kept as passed, not copied, so
        // changing its elements after hashing leaves the cached hash stale.
        if (this.hashCache == 0) {
            this.hashCache = 527 + Arrays.hashCode(this.entries);
        }
        return this.hashCache;
    }
}
