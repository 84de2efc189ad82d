/*
 * Serializable, immutable pair compared by value.
 */
package unnamed;

import java.io.Serializable;

public final class Pair2<F, S> implements Serializable {
    public final F first;
    public final S second;

    public Pair2(F f, S s) {
        this.first = f;
        this.second = s;
    }

    @Override public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof check matches any Pair2, whatever its type arguments.
        if (!(other instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) other;
        if (!ObjectUtils.areEqual(this.first, pair.first)) {
            return false;
        }
        return ObjectUtils.areEqual(this.second, pair.second);
    }

    /**
     * Computes 31 times the first hash plus the second hash, with nulls counting as 0: hashes 2
     * and 5 give 67.
     */
    @Override public final int hashCode() {
        F f = this.first;
        int hash = 0;
        int hashCode = (f == null ? 0 : f.hashCode()) * 31;
        S s = this.second;
        if (s != null) {
            hash = s.hashCode();
        }
        return hashCode + hash;
    }

    @Override public final String toString() {
        // Prints as (first, second), with null shown as null.
        return "(" + this.first + ", " + this.second + ")";
    }
}
