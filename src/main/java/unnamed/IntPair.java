/*
 * An immutable pair of ints with value equality, an xor hash and a "first(second)" string form.
 */
package unnamed;

public class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntPair)) {
            return false;
        }
        IntPair intPair = (IntPair) obj;
        return this.first == intPair.first && this.second == intPair.second;
    }

    @Override
    public final int hashCode() {
        // Equal pairs hash equally, but (1,2) and (2,1) both hash to 3, and any (n,n) hashes to 0.
        return this.first ^ this.second;
    }

    @Override
    public final String toString() {
        // For example, (3,7) prints as "3(7)".
        return this.first + "(" + this.second + ")";
    }
}
